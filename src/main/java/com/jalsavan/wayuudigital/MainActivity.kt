package com.jalsavan.wayuudigital

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The app's start: the menu of the traditional topics and of the neologisms. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
    fun tradicionales(view: View) {
        startActivity(Intent(this, TradicionalesActivity::class.java))
        finish()
    }
    fun neologismos(view: View) {
        startActivity(Intent(this, NeologismosActivity::class.java))
        finish()
    }
}
