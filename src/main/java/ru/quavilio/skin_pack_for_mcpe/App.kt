package ru.quavilio.skin_pack_for_mcpe

import android.app.Application

/** The application class the manifest names. */
class App : Application()
