/*
 * Menu for the traditional topics. Its layout's buttons call saludos, familia or colores to open a
 * topic, or irmenu to go back to MainActivity. Every handler starts its target before finishing
 * this screen, so this screen is gone once the next one opens.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Menu of the traditional topics, the counterpart of NeologismosActivity. */
class TradicionalesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tradicionales)
    }
    fun saludos(view: View) {
        startActivity(Intent(this, SaludosActivity::class.java))
        finish()
    }
    fun familia(view: View) {
        startActivity(Intent(this, FamiliaActivity::class.java))
        finish()
    }
    fun colores(view: View) {
        startActivity(Intent(this, ColoresActivity::class.java))
        finish()
    }
    /**
     * Returns by starting MainActivity, because MainActivity finished itself when it opened this
     * menu and is not on the back stack.
     */
    fun irmenu(view: View) {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
