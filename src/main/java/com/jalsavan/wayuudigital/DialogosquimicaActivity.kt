/*
 * Plays short recorded clips on a fullscreen screen, one clip per button, and can open three other
 * screens or close the app. Every handler shares one nullable MediaPlayer. Each clip handler first
 * calls stopsonido to tear down whatever is playing, then creates and starts a fresh player, so
 * only one clip sounds at a time. The same teardown runs before navigation, when state is saved
 * and on destroy, while onStart and onWindowFocusChanged keep the bars hidden.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class DialogosquimicaActivity : AppCompatActivity() {
    /**
     * Holds the only live player; null means nothing is playing or it was already released, and
     * each use checks for that first.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Can be called any number of times, because each step is skipped once the field is null.
     * Release comes last, since a released player cannot be stopped or reset, and clearing the
     * field keeps later calls away from the released object.
     */
    fun stopsonido(){
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        mediaPlayer = null
    }

    /**
     * Focus comes back after the notification shade, dialogs or switching apps, which can leave
     * the bars showing, so immersive mode is set again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean)
    {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus) hideSystemUI()
    }

    private fun hideSystemUI()
    {
        window.decorView.systemUiVisibility =  (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun showSystemUI()
    {
        window.decorView.systemUiVisibility =  (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_dialogosquimica)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_dialogosquimica)
    }

    override fun onStart() {
        super.onStart()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        // When anything clears the fullscreen bit, for example a swipe that reveals the bars, the
        // full immersive set is written back at once. A visibility value that still has the bit
        // set is left alone.
        window.decorView.setOnSystemUiVisibilityChangeListener {
                visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
            {
                window.decorView.systemUiVisibility =    (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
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
        // Frees the player when the screen saves its state, so a clip does not keep playing behind
        // another screen.
        stopsonido()
    }

    override fun onDestroy() {
        // Back finishes the screen without saving its state, so the player is released here.
        stopsonido()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialogosquimica)
    }

    //Cada botón correspondiente a un diálogo, llama a la función onClick.

    fun dialogoaprofesorwayuu(view: View){
        // Tearing down first means a second tap cuts the current clip off instead of overlapping
        // it, and tapping the same button restarts that clip. MediaPlayer.create returns null when
        // the resource cannot be prepared, so the safe call skips start and the field stays null.
        // The other eleven handlers repeat these steps with their own raw resource.
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quiaprofesor)
        mediaPlayer?.start()
    }

    fun dialogoaalumnowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quiaalumno)
        mediaPlayer?.start()
    }

    fun dialogobprofesorwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quibprofesor)
        mediaPlayer?.start()
    }

    fun dialogobalumnowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quibalumno)
        mediaPlayer?.start()
    }

    fun dialogocprofesorwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quicprofesor)
        mediaPlayer?.start()
    }

    fun dialogocalumnowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quicalumno)
        mediaPlayer?.start()
    }

    fun dialogodprofesorwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quidprofesor)
        mediaPlayer?.start()
    }

    fun dialogodalumnowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quidalumno)
        mediaPlayer?.start()
    }

    fun dialogoeprofesorwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quieprofesor)
        mediaPlayer?.start()
    }

    fun dialogoealumnowayuu(view: View){

        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quiealumno)
        mediaPlayer?.start()
    }

    fun dialogofprofesorwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quifprofesor)
        mediaPlayer?.start()
    }

    fun dialogofalumnowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.quifalumno)
        mediaPlayer?.start()
    }


    fun salir (view: View){
        stopsonido()
        // Audio stops at once, then after 500 ms on this thread's looper the screen finishes and
        // the whole process ends.
        Handler().postDelayed({ finish()
            System.exit(0)}, 500)
    }

    fun irmenu (view: View){
        stopsonido()
        // finish drops this screen from the back stack, so Back from the next screen does not
        // return here.
        val intent = Intent(this,NeologismosActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun quimicawayuu(view: View){
        stopsonido()
        val intent = Intent(this,QuimicaActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun ircreditos (view: View){
        stopsonido()
        val intent = Intent(this,CreditosActivity::class.java)
        startActivity(intent)
        finish()
    }
}
