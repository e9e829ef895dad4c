/*
 * Runs a fullscreen menu screen whose button handlers each open another activity and finish this
 * one. The window is kept in immersive mode: flags are re-applied on start, when focus returns and
 * when the bars reappear. The single mediaPlayer field is shared by all handlers. Each navigation
 * handler releases it first, and salir reuses it for a short sound before ending the process.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlin.system.exitProcess

class NeologismosActivity : AppCompatActivity() {
    var mediaPlayer: MediaPlayer? = null
    /**
     * Every call is null-safe, so this does nothing when no player exists; clearing the field
     * stops later calls from touching a released player.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // With IMMERSIVE_STICKY, a swipe shows the bars only for a moment before they hide again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_neologismos)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_neologismos)
    }

    override fun onStart() {
        super.onStart()
        // Only the two hide flags are set here, so bars that come back are caught by the listener
        // below.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Re-enter immersive mode whenever the system bars become visible again
        window.decorView.setOnSystemUiVisibilityChangeListener {
                visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_neologismos)
    }
    fun computacion(view: View) {
        stopsonido()
        startActivity(Intent(this, ComputacionActivity::class.java))
        // Finishing keeps this screen off the back stack, so Back does not return to it.
        finish()
    }
    fun matematicas(view: View) {
        stopsonido()
        startActivity(Intent(this, MatematicasActivity::class.java))
        finish()
    }
    fun sociales(view: View) {
        stopsonido()
        startActivity(Intent(this, SocialesActivity::class.java))
        finish()
    }
    fun quimica(view: View) {
        stopsonido()
        startActivity(Intent(this, QuimicaActivity::class.java))
        finish()
    }
    fun irmenu(view: View) {
        stopsonido()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    fun salir(view: View) {
        stopsonido()
        // MediaPlayer.create returns null if the resource cannot be prepared, hence the check.
        mediaPlayer = MediaPlayer.create(this, R.raw.botondos)
        if(mediaPlayer!=null)mediaPlayer?.start()
        // The 500 ms delay lets the sound start before exitProcess(0) ends the whole process.
        Handler().postDelayed(
            {
                finish()
                exitProcess(0)
            },500)
    }
}
