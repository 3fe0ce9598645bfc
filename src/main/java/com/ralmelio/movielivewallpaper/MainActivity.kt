/*
 * Shows a start screen whose four buttons each launch another screen: the system live wallpaper
 * chooser, a preview of MovieLiveWallpaperService, this app's SettingsActivity, or a share chooser
 * carrying a text message. The activity keeps no state of its own, and each click handler builds a
 * new Intent. A static helper builds either a chooser or a preview intent, depending on a flag and
 * the OS version.
 */
package com.ralmelio.movielivewallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.buttonPicker).setOnClickListener { goToLWPChooser() }
        findViewById<Button>(R.id.buttonPreview).setOnClickListener { goToPreview() }
        findViewById<Button>(R.id.buttonShare).setOnClickListener { goToShare() }
        findViewById<Button>(R.id.buttonSetting).setOnClickListener { goToSetting() }
    }

    private fun goToLWPChooser() {
        startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
    }

    private fun goToPreview() {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        // ComponentName(Context, String) pairs this app's package with the service's fully
        // qualified class name, so the system preview opens straight on this wallpaper.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, MovieLiveWallpaperService::class.java.canonicalName))
        startActivity(intent)
    }

    private fun goToSetting() {
        startActivity(Intent(applicationContext, SettingsActivity::class.java))
    }

    private fun goToShare() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.get_app_link_share_subject) + " " + resources.getString(R.string.appName) + " NOW !")
        // The message ends with the share link resource followed directly by this app's package
        // name.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.get_app_link_share_body) + " of " + resources.getString(R.string.appName) + ", download here : " + resources.getString(R.string.get_app_link_share) + packageName)
        startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.get_app_link_share_title)))
    }



    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun prepareLiveWallpaperIntent(showAllLiveWallpapers: Boolean): Intent {
            val intent = Intent()
            // The generic chooser is used when the caller asks for all wallpapers, or on API 15
            // (ICE_CREAM_SANDWICH_MR1) and below. Otherwise the intent previews this service
            // directly.
            if (showAllLiveWallpapers || Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.action = WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
            } else {
                intent.action = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                // Here the component's package comes from the service class's Java package, not
                // from a Context.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(MovieLiveWallpaperService::class.java.`package`.name, MovieLiveWallpaperService::class.java.canonicalName))
            }
            return intent
        }
    }
}
