/*
 * Robolectric tests that press MainActivity and SettingsActivity buttons and check the intent each
 * press launches, and that drive one wallpaper engine through create, show, hide and destroy. Each
 * test gets its own main activity, because JUnit builds a fresh instance of the class for every
 * test.
 */
package com.ralmelio.movielivewallpaper

import android.app.Activity
import android.app.WallpaperInfo
import android.app.WallpaperManager.*
import android.content.ComponentName
import android.content.Intent
import android.content.Intent.*
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class MovieLiveWallpaperTest {
    private val main = setupActivity(MainActivity::class.java)
    private val thisWallpaper = ComponentName(main, MovieLiveWallpaperService::class.java)

    /**
     * Returns the intent the click started, taken from the shadow activity; it is null when
     * nothing was started.
     */
    private fun click(id: Int, activity: Activity = main) =
        activity.findViewById<View>(id).performClick().let { shadowOf(activity).nextStartedActivity }

    /**
     * Each call sets up a new SettingsActivity instead of reusing main.
     */
    private fun clickSettings(id: Int) = click(id, setupActivity(SettingsActivity::class.java))

    @Test
    fun pickerOpensTheChooser() = assertEquals(ACTION_LIVE_WALLPAPER_CHOOSER, click(R.id.buttonPicker).action)

    @Test
    fun previewOpensThisAppsDeclaredWallpaper() {
        // Turns the preview's component into a service query, so the package manager can confirm
        // the service is really declared.
        val query = Intent("android.service.wallpaper.WallpaperService")
            .setComponent(click(R.id.buttonPreview).getParcelableExtra<ComponentName>(EXTRA_LIVE_WALLPAPER_COMPONENT)!!)
        // GET_META_DATA lets WallpaperInfo read the service's wallpaper metadata, and single()
        // fails unless exactly one service matches.
        assertEquals(thisWallpaper, WallpaperInfo(main, main.packageManager.queryIntentServices(query, android.content.pm.PackageManager.GET_META_DATA).single()).component)
    }

    @Test
    fun shareSendsThisAppsStoreLink() {
        val chooser = click(R.id.buttonShare)
        assertEquals("Share via", chooser.getStringExtra(EXTRA_TITLE))
        val text = chooser.getParcelableExtra<Intent>(EXTRA_INTENT)!!.getStringExtra(EXTRA_TEXT)!!
        // Only the ending is checked, so any store link that names this package passes.
        assertTrue(text.endsWith("?id=com.ralmelio.movielivewallpaper"))
    }

    @Test
    fun settingOpensTheSettingsScreen() =
        assertEquals(SettingsActivity::class.java.name, click(R.id.buttonSetting).component!!.className)

    @Test
    fun prepareLiveWallpaperIntentOpensAllOrThisWallpaper() {
        assertEquals(ACTION_LIVE_WALLPAPER_CHOOSER, MainActivity.prepareLiveWallpaperIntent(true).action)
        val preview = MainActivity.prepareLiveWallpaperIntent(false)
        assertEquals(thisWallpaper, preview.getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun moreLwpOpensTheStore() =
        assertEquals("https://play.google.com/store/search?q=live+wallpaper", clickSettings(R.id.buttonGetMoreLwp).dataString)

    @Test
    fun visitWebOpensTheWebSite() = assertEquals("https://www.example.com/", clickSettings(R.id.buttonVisitWeb).dataString)

    @Test
    fun devByShowsTheCredit() {
        clickSettings(R.id.buttonDevBy)
        assertEquals("Developed by Ralmelio.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun enginePlaysTheMovieLoopingWhileVisible() {
        // Gives every media source a 3000 ms duration and no preparation delay, so the shadow
        // player can be created from the raw resource.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val engine = buildService(MovieLiveWallpaperService::class.java).create().get().onCreateEngine() as MovieLiveWallpaperService.MovieEngine
        // The callbacks are called by hand in lifecycle order; showing the wallpaper first would
        // find no player and do nothing.
        engine.onSurfaceCreated(engine.surfaceHolder)
        val player = engine.mediaPlayer!!
        engine.onVisibilityChanged(true)
        assertEquals(State.STARTED, shadowOf(player).state)
        assertTrue(player.isLooping)
        engine.onVisibilityChanged(false)
        assertEquals(State.PAUSED, shadowOf(player).state)
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        // END shows that tearing down the surface released the player.
        assertEquals(State.END, shadowOf(player).state)
    }
}
