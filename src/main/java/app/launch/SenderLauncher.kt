package app.launch

/** The launcher of the scanner's IntentSender (an IntentSenderRequest launcher, handed on untyped). */
typealias SenderLauncher = androidx.activity.result.ActivityResultLauncher<*>
