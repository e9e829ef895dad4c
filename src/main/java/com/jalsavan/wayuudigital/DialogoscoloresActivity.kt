/*
 * Plays recorded dialogue clips for the computing-vocabulary screen and keeps the screen in
 * full-screen immersive mode. Each clip handler releases the active player through stopsonido
 * before creating a new MediaPlayer in the shared mediaPlayer field, so at most one clip plays at
 * a time. The system-bar flags are set in onStart, restored by a visibility listener, and applied
 * again whenever the window regains focus. Navigation handlers silence audio, open another screen
 * and finish this one. salir ends the process after a short delay.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class DialogoscoloresActivity : AppCompatActivity() {
/**
 * Holds the only live player, or null when nothing is loaded. stopsonido runs before every new
 * assignment, so the field never refers to a player that has already been released.
 */
var mediaPlayer: MediaPlayer? = null

    /**
     * Stops, resets and releases the player, then clears the field. Because of the ?. calls, this
     * does nothing when the field is already null, so it can run more than once, for example from
     * onSaveInstanceState and then onDestroy.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Focus returns after dialogs or after switching back from another app, and the bars may be
     * showing by then. Gaining focus therefore reapplies the immersive flags, while losing focus
     * leaves them alone.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_dialogoscolores)
    }

    override fun onSaveInstanceState(outState: Bundle , outPersistentState: PersistableBundle ) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_dialogoscolores)
    }

    override fun onStart() {
        super.onStart()

        // This first set of flags has no immersive flag, so the system clears it on the next
        // touch. The listener below reacts to that change and installs the full set.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        // Re-enter immersive mode whenever the system bars come back
        this.window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // This runs only when the fullscreen bit has been cleared. Infix and binds tighter
                // than ==, so the test reads (visibility and FULLSCREEN) == 0. While the bit is
                // still set, nothing is rewritten.
                this.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stopsonido()
    }

    override fun onDestroy() {
        // Back finishes the screen without saving its state, so the player is released here.
        stopsonido()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialogoscolores)
    }
    /**
     * Each clip handler follows the same order: it releases the old player first so two clips
     * never overlap, then creates a new one. MediaPlayer.create returns null if the resource
     * cannot be prepared, and ?.start then plays nothing. The View argument is unused.
     */
    fun dialogoaprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colaprofesor)
        mediaPlayer?.start()
    }
    fun dialogoaalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colaalumno)
        mediaPlayer?.start()
    }
    fun dialogobprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colbprofesor)
        mediaPlayer?.start()
    }
    fun dialogobalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colbalumno)
        mediaPlayer?.start()
    }
    fun dialogocprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colcprofesor)
        mediaPlayer?.start()
    }
    fun dialogocalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colcalumno)
        mediaPlayer?.start()
    }
    fun dialogodprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.coldprofesor)
        mediaPlayer?.start()
    }
    fun dialogodalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.coldalumno)
        mediaPlayer?.start()
    }
    fun dialogoeprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.coleprofesor)
        mediaPlayer?.start()
    }
    fun dialogoealumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colealumno)
        mediaPlayer?.start()
    }
    fun dialogofprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colfprofesor)
        mediaPlayer?.start()
    }
    fun dialogofalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colfalumno)
        mediaPlayer?.start()
    }
    fun dialogogprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colgprofesor)
        mediaPlayer?.start()
    }
    fun dialogogalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colgalumno)
        mediaPlayer?.start()
    }
    fun coloreswayuu(view: View) {
        stopsonido()
        startActivity(Intent(this, ColoresActivity::class.java))
        finish()
    }
    fun ircreditos(view: View) {
        stopsonido()
        startActivity(Intent(this, CreditosActivity::class.java))
        finish()
    }
    fun irmenu(view: View) {
        stopsonido()
        startActivity(Intent(this, TradicionalesActivity::class.java))
        finish()
    }
    fun salir(view: View) {
        stopsonido()
        // Handler() uses the calling thread's looper, so after 500 ms finish runs on the UI
        // thread, and System.exit(0) then ends the whole process.
        Handler().postDelayed({
            finish()
            System.exit(0) }, 500)
    }
}
