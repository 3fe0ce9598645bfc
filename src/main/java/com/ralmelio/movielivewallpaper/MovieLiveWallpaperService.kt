/*
 * Plays the bundled raw movie as a looping live wallpaper. Each engine builds its player on its
 * surface once that surface exists, starts or pauses it as visibility changes, and releases it
 * when the surface goes away.
 */
package com.ralmelio.movielivewallpaper

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

class MovieLiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = MovieEngine()

    inner class MovieEngine : Engine() {
        internal var mediaPlayer: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            mediaPlayer = MediaPlayer.create(this@MovieLiveWallpaperService, R.raw.movie).apply {
                setSurface(holder.surface)
                isLooping = true
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) mediaPlayer?.start() else mediaPlayer?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            mediaPlayer?.release()
            // Nulling the player makes later visibility changes do nothing instead of calling a
            // released player.
            mediaPlayer = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
