/*
 * Checks at xhdpi that this package's client Config overrides the base values for toolbar size,
 * preparator URL and logo.
 */
package cz.jalmevel.cityguide.mboleslav;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest
{
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    public void clientConfigOverridesTheBase()
    {
        Config config = new Config();
        // The base default of 56 dp would give 112 at density 2.0, so 280 shows the override.
        assertEquals(280, config.getToolbarSize());
        assertEquals(config.getImportDebugUrls().get(0), config.getPreparatorUrl());
        assertEquals(R.drawable.icon_dpmlb, config.getDepartsLogoRes());
    }
}
