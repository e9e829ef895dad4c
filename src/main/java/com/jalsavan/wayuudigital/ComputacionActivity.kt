/*
 * Computing topic screen whose layout buttons call these handlers. Each handler starts the next
 * screen, either the dialogues or NeologismosActivity, and then finishes this one, so Back does
 * not return here.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Computing topic of the neologisms: leads to its dialogues. */
class ComputacionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_computacion)
    }
    /**
     * Public with a single View parameter, so a layout's android:onClick can name it.
     */
    fun dialogoscomputacion(view: View) {
        startActivity(Intent(this, DialogoscomputacionActivity::class.java))
        finish()
    }
    fun irmenu(view: View) {
        startActivity(Intent(this, NeologismosActivity::class.java))
        finish()
    }
}
