/*
 * Supplies one client's settings by subclassing the shared base config and overriding its open
 * properties with fixed values. Three base URL strings are declared first, and later overrides
 * interpolate them into their own strings, so changing dataBaseUrl or servicesBaseUrl also changes
 * preparatorUrl, clientBaseUrl and the first two importDebugUrls entries.
 */
package cz.jalmevel.cityguide.mboleslav

import cz.jalmevel.cityguide.config.SettingsCategories

/**
 * Configuration class for specific client.
 */
class Config : cz.jalmevel.cityguide.config.Config() {

    override var useOldMapComponent = false

    /**
     * Declared before the overrides that interpolate them, since property initializers run in
     * declaration order.
     */
    val dataBaseUrl: String = "https://preparator.vendor.example/data/city"
    val servicesBaseUrl: String = "https://preparator.vendor.example/services/city"
    val zavadyBaseUrl: String = "https://ticketing.vendor.example/services/city"

    /**
     * This same string is also the first entry of importDebugUrls.
     */
    override var preparatorUrl = "$dataBaseUrl/output/current/cs/database.xml"

    override var showBottomTabBar: Boolean = true

    /**
     * The trailing slash is part of the value.
     */
    override var clientBaseUrl = "$servicesBaseUrl/"

    override var oneSignalId: String? = "YOUR_ONESIGNAL_APP_ID"

    /**
     * The second entry differs from preparatorUrl only by its extra test path segment.
     */
    override var importDebugUrls = listOf(
        "$dataBaseUrl/output/current/cs/database.xml",
        "$dataBaseUrl/test/output/current/cs/database.xml", // test
        "https://gitlab.com/vendorteam/playground/raw/master/city/database.xml",
        "http://devhost.example/mb.xml",
        "http://preparator.vendor.example/data/tmpDevel/MB/parkingTestDatabase.xml"
    )
    override var toolbarType = 1
    override var bigToolbarOnlyDashboard = true

    override var toolbarSize: Int = dp(140)
    override var showToolbarDefaultColor: Boolean = true
    override var defectClient: String = "mboleslav"
    override var hideFilterImage: Boolean = true

    override var departsLogoRes: Int = R.drawable.icon_dpmlb
    override var departsProviderUrl: String = "www.dpmlb.cz"
    override var iconBackgroundIconUrl: String? = "assets://oval_square?tint=E5EFF7"
    override var googleContentRezise: Int = 500
    /**
     * Each category key is paired with null, in the listed order.
     */
    override var settingsCategories: SettingsCategories = SettingsCategories(listOf(
            "notifikace_fb" to null,
            "promo" to null,
            "aplikace" to null,
            "debug" to null,
            "verze" to null
    ))

}
