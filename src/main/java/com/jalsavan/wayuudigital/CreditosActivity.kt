package com.jalsavan.wayuudigital

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows the app's name under the credits title; Back leaves it. */
class CreditosActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creditos)
    }
}
