package ppsa.vee.reamadgea.ui.storage

import app.main.EdgeToEdgeActivity

/** The screen over the storage settings; returning from it does not show the splash again. */
class StoragePopupActivity : EdgeToEdgeActivity()
