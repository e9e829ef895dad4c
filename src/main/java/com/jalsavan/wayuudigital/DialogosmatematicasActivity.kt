/*
 * Plays sixteen recorded dialogue clips, one per button, on an immersive full-screen screen, and
 * links to other screens. A single nullable mediaPlayer is shared by every handler: each one
 * releases the current player through stopsonido before creating the next, so starting a clip cuts
 * off the one playing. Lifecycle callbacks and the navigation and exit handlers call the same
 * release. System bars are hidden in onStart, brought back into sticky immersive mode by a
 * listener, and hidden again when focus returns.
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

class DialogosmatematicasActivity : AppCompatActivity() {

    /**
     * Holds the one clip being played; it is null before the first clip and after every stopsonido
     * call.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Because of the safe calls and the final null assignment, this can be run any number of times
     * in a row. Only the first run after a clip was created touches a player.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Focus comes back after dialogs or a return from another app, and the immersive flags are
     * reapplied each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun showSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_dialogosmatematicas)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_dialogosmatematicas)
    }

    override fun onStart() {
        super.onStart()

        // Only hide-navigation and fullscreen are set at first. The listener below widens this to
        // the sticky set once the bars reappear.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // The bit test is zero only when the status bar has been shown. In that case all six
        // layout and hide flags are set together; otherwise nothing is set, so this listener does
        // not call itself again.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * Saving state happens as the screen heads toward stop or recreation, so the clip is cut off
     * here rather than left playing.
     */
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
        setContentView(R.layout.activity_dialogosmatematicas)
    }

    /**
     * Every clip handler, a through h for both speakers, repeats these three steps with its own
     * raw resource.
     */
    fun dialogoaprofesorwayuu(view: View) {
        stopsonido()
        // If create fails it returns null, so start is skipped and the screen stays silent without
        // throwing.
        mediaPlayer = MediaPlayer.create(this, R.raw.mataprofesor)
        mediaPlayer?.start()
    }

    fun dialogoaalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.mataalumno)
        mediaPlayer?.start()
    }

    fun dialogobprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matbprofesor)
        mediaPlayer?.start()
    }

    fun dialogobalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matbalumno)
        mediaPlayer?.start()
    }

    fun dialogocprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matcprofesor)
        mediaPlayer?.start()
    }

    fun dialogocalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matcalumno)
        mediaPlayer?.start()
    }

    fun dialogodprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matdprofesor)
        mediaPlayer?.start()
    }

    fun dialogodalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matdalumno)
        mediaPlayer?.start()
    }

    fun dialogoeprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.mateprofesor)
        mediaPlayer?.start()
    }

    fun dialogoealumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matealumno)
        mediaPlayer?.start()
    }

    fun dialogofprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matfprofesor)
        mediaPlayer?.start()
    }

    fun dialogofalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matfalumno)
        mediaPlayer?.start()
    }

    fun dialogogprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matgprofesor)
        mediaPlayer?.start()
    }

    fun dialogogalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.matgalumno)
        mediaPlayer?.start()
    }

    fun dialogohprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.mathprofesor)
        mediaPlayer?.start()
    }

    fun dialogohalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.mathalumno)
        mediaPlayer?.start()
    }

    /**
     * Waits 500 ms on the main looper and then finishes. exitProcess(0) then ends the process,
     * closing every screen in the app and not just this one.
     */
    fun salir(view: View) {
        stopsonido()
        Handler().postDelayed({
            finish()
            exitProcess(0)
        }, 500)
    }

    /**
     * This menu button leads to NeologismosActivity. Calling finish removes this screen from the
     * back stack, so Back from the next screen does not return here.
     */
    fun irmenu(view: View) {
        stopsonido()
        val irmenu = NeologismosActivity::class.java
        val intent = Intent(this@DialogosmatematicasActivity, irmenu)
        startActivity(intent)
        finish()
    }

    /**
     * This handler leads to MatematicasActivity and follows the same release, start and finish
     * order as irmenu.
     */
    fun matematicaswayuu(view: View) {
        stopsonido()
        val irmatematicaswayuu = MatematicasActivity::class.java
        val intent = Intent(this@DialogosmatematicasActivity, irmatematicaswayuu)
        startActivity(intent)
        finish()
    }

    /**
     * Audio is released before CreditosActivity starts, so it never overlaps the next screen. When
     * onDestroy runs later, its stopsonido call finds a null field.
     */
    fun ircreditos(view: View) {
        stopsonido()
        val ircreditos = CreditosActivity::class.java
        val intent = Intent(this@DialogosmatematicasActivity, ircreditos)
        startActivity(intent)
        finish()
    }
}
