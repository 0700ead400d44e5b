package ru.quavilio.skin_pack_for_mcpe.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.quavilio.skin_pack_for_mcpe.R

/** The app's one activity: its layout holds every screen; it opens on the start-up screen. */
class MainActivity : AppCompatActivity() {
    companion object {
        /** Request code of the notification-permission request. */
        const val PERMISSION_REQUEST_CODE = 104
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
