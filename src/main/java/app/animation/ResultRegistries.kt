package app.animation

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry

/** The activity's result registry. */
val ComponentActivity.resultRegistry: ActivityResultRegistry
    get() = activityResultRegistry
