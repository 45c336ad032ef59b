/*
 * Default settings that a client configuration can override, held as open properties that are
 * mostly empty, false, zero or null. The toolbar's pixel size comes from dp, which scales by the
 * system display density.
 */
package cz.jalmevel.cityguide.config

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Base configuration of the app; each client's Config overrides what differs.
 */
open class Config {

    open var useOldMapComponent = false
    open var preparatorUrl = ""
    open var showBottomTabBar: Boolean = false
    open var clientBaseUrl = ""
    open var oneSignalId: String? = null
    open var importDebugUrls = listOf<String>()
    open var toolbarType = 0
    open var bigToolbarOnlyDashboard = false
    /**
     * Computed once, when the instance is built: at density 2.0, 56 dp rounds to 112 px.
     */
    open var toolbarSize: Int = dp(56)
    open var showToolbarDefaultColor: Boolean = false
    open var defectClient: String = ""
    open var hideFilterImage: Boolean = false
    open var departsLogoRes: Int = 0
    open var departsProviderUrl: String = ""
    open var iconBackgroundIconUrl: String? = null
    open var googleContentRezise: Int = 0
    open var settingsCategories: SettingsCategories = SettingsCategories(listOf())

    /**
     * Density-independent pixels to pixels at the display's density.
     */
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
