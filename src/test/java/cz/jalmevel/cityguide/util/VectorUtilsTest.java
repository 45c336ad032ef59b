/*
 * Pins down VectorUtils under Robolectric with the application context and one app drawable. It
 * covers marker bitmaps and their cache, tinted backgrounds, TextView compound drawables set per
 * slot, and finding the activity behind a view. Colour 0 is accepted for markers, but the
 * background and compound-drawable calls reject it.
 */
package cz.jalmevel.cityguide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;

import cz.jalmevel.cityguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VectorUtilsTest
{
    private final Context context = RuntimeEnvironment.getApplication();
    private final int icon = R.drawable.icon_dpmlb;

    @Test
    public void markerHasTheDrawableSizeAndTheRedOneIsCached()
    {
        BitmapDescriptor red = VectorUtils.getMarkerFromVectorRes(context, icon, 0);
        Drawable drawable = context.getDrawable(icon);
        // The bitmap must match the drawable's intrinsic width and height exactly.
        assertEquals(drawable.getIntrinsicWidth(), red.bitmap.getWidth());
        assertEquals(drawable.getIntrinsicHeight(), red.bitmap.getHeight());
        // Colour 0 and R.color.red must give one cached instance, while black must give a
        // different descriptor.
        assertSame(red, VectorUtils.getMarkerFromVectorRes(context, icon, R.color.red));
        assertNotSame(red, VectorUtils.getMarkerFromVectorRes(context, icon, android.R.color.black));
        // A second drawable checks that the size comes from each drawable, not from an earlier
        // cached bitmap.
        BitmapDescriptor star = VectorUtils.getMarkerFromVectorRes(context, android.R.drawable.star_on, 0);
        assertEquals(context.getDrawable(android.R.drawable.star_on).getIntrinsicWidth(), star.bitmap.getWidth());
    }

    @Test
    public void setBackgroundTintsOrFails()
    {
        View view = new View(context);
        assertTrue(VectorUtils.setBackground(view, icon, R.color.red));
        assertNotNull(view.getBackground());
        // Colour 0 makes setBackground report false, although the marker call above accepted it.
        assertFalse(VectorUtils.setBackground(new View(context), icon, 0));
    }

    @Test
    public void compoundDrawablesAreSetErasedOrKept()
    {
        TextView view = new TextView(context);
        assertTrue(VectorUtils.setCompoundDrawablesWithIntrinsicBoundsLeft(view, icon, R.color.red));
        Drawable left = view.getCompoundDrawables()[0];
        assertNotNull(left);

        // With the trailing false, slots given 0 keep their drawables: the earlier left one
        // survives while the right slot is filled.
        assertTrue(VectorUtils.setCompoundDrawablesWithIntrinsicBounds(view,
                new int[]{0, 0, icon, 0}, new int[]{0, 0, R.color.red, 0}, false));
        assertSame(left, view.getCompoundDrawables()[0]);
        assertNotNull(view.getCompoundDrawables()[2]);

        // The one-sided Right helper clears the other slots instead, so the left slot comes back
        // null.
        assertTrue(VectorUtils.setCompoundDrawablesWithIntrinsicBoundsRight(view, icon, R.color.red));
        assertNull(view.getCompoundDrawables()[0]);
        Drawable right = view.getCompoundDrawables()[2];
        assertNotNull(right);

        // Colour 0 fails with false and leaves the existing right drawable in place.
        assertFalse(VectorUtils.setCompoundDrawablesWithIntrinsicBoundsLeft(view, icon, 0));
        assertSame(right, view.getCompoundDrawables()[2]);

        // Arrays shorter than the four slots must throw, and any RuntimeException passes.
        assertThrows(RuntimeException.class, () -> VectorUtils.setCompoundDrawablesWithIntrinsicBounds(view,
                new int[]{icon}, new int[]{R.color.red}));
    }

    @Test
    public void activityIsFoundThroughWrappers()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A ContextThemeWrapper around the activity must be unwrapped to find it, while a view on
        // the application context gives null.
        assertSame(activity, VectorUtils.getActivity(new View(new ContextThemeWrapper(activity, 0))));
        assertNull(VectorUtils.getActivity(new View(context)));
    }
}
