package cz.jalmevel.cityguide.config

/**
 * The settings screen's categories, in order: each name with its value.
 */
class SettingsCategories(val categories: List<Pair<String, Any?>>)
