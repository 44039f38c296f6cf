/*
 * Exposes a language value that reads the stored model language, falling back to the device
 * provider when null; setting writes the model.
 */
package H6

import com.onesignal.user.internal.properties.e_2

class a_2(private val _propertiesModelStore: e_2) : G6.a_2 {
    private var deviceLanguageProvider: c_2 = c_2()

    override var language: String
        get() {
            return _propertiesModelStore.model.language ?: deviceLanguageProvider.language
        }
        set(value) {
            _propertiesModelStore.model.language = value
        }
}
