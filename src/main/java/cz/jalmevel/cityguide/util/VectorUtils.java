package cz.jalmevel.cityguide.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import cz.jalmevel.cityguide.Application;
import cz.jalmevel.cityguide.R;

/**
 * Class that contains usefull functions, which help work with vector drawables
 */

public class VectorUtils
{

    /**
     * Cached red map marker and its drawable resource
     */
    private static BitmapDescriptor cachedRedMarker;
    private static int cachedRedMarkerRes;

    /** WORK WITH MAP MARKERS **/

    /**
     * Method used for a map marker icon initialization
     */
    public static BitmapDescriptor getMarkerFromVectorRes(Context context, int drawableRes, int colorRes)
    {
        // A red marker (color 0 or red) of the same drawableRes is a cache hit.
        BitmapDescriptor marker;
        //red is the default marker color, so the red marker is cached and reused
        if (cachedRedMarker != null && cachedRedMarkerRes == drawableRes && (colorRes == 0 || colorRes == R.color.red))
        {
            // Returning early skips inflating and rasterizing the vector again.
            return cachedRedMarker;
        }

        //creat vector drawaable from resource
        Drawable drawable = VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
        //wrap it
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);

        //if u want another color then red..
        if (colorRes > 0)
        {
            //set SRC_IN tint mode (Porter Duff)
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            //set tint to specific color
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(Application.App.getContext(), colorRes));
        }

        //create marker
        marker = getMarkerIconFromDrawable(wrappedDrawable);

        //if this is needed, cache it
        if (colorRes == 0 || colorRes == R.color.red)
        {
            // Negative color resources are neither tinted nor cached, so they are rebuilt on every
            // call.
            cachedRedMarker = marker;
            cachedRedMarkerRes = drawableRes;
        }

        //return created marker
        return marker;
    }

    /**
     * Method that helps to convert drawable into bitmap descriptor
     */
    private static BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable)
    {
        //get canvas
        Canvas canvas = new Canvas();
        //create bitmap from width + height of drawable
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        //set canvas to be based on the bitmap
        canvas.setBitmap(bitmap);
        //set bounds of the bitmap
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //draw bitmap
        drawable.draw(canvas);
        //create from the bitmap
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** WORK WITH VIEWS AND DRAWABLES **/

    public static Activity getActivity(View view)
    {
        // A view's context may be a wrapper (for example a themed one) around the Activity, so the
        // wrapper chain is walked down.
        Context context = view.getContext();
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            // Each step goes one level down; the loop ends at the first context that is not a
            // ContextWrapper.
            context = ((ContextWrapper) context).getBaseContext();
        }
        // No Activity was found in the chain, for example for a view built with the application
        // context, so callers must handle null.
        return null;
    }

    /**
     * Set background to a view with specific drawableRes and Color
     *
     * @param view caller view
     * @param drawableRes drawable resource
     * @return true when set sucessfully False if it fails
     */
    public static boolean setBackground(View view, int drawableRes, int colorRes)
    {
        // Any failure, such as a resource that is not a vector or a colorRes of 0 with no color
        // behind it, is logged and reported as false instead of thrown.
        try
        {
            //creat vector drawaable from resource
            Drawable drawable = VectorDrawableCompat.create(view.getResources(), drawableRes, view.getContext().getTheme());
            //wrap it
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            //set Porter Duff tinting mode
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            //tint the drawable to the color resource
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(Application.App.getContext(), colorRes));
            //set background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                // setBackground exists only from API 16; older devices need the deprecated
                // setBackgroundDrawable.
                view.setBackground(wrappedDrawable);
            }
            else
            {
                view.setBackgroundDrawable(wrappedDrawable);
            }
            return true;
        }
        catch (Exception ex)
        {
            //log the exception
            Crashlytics.logException(ex);
        }
        return false;
    }

    /**
     * Set Drawables to a TextView. Returns TRUE if set sucessfully, FALSE if it fails
     */
    public static boolean setCompoundDrawablesWithIntrinsicBoundsRight(TextView view,
                                                                       int right, int rightColorTint)
    {
        // The other three slots are 0 and eraseUnsetted is true, so any existing left, top and
        // bottom drawables are removed.
        return setCompoundDrawablesWithIntrinsicBounds(view,
                new int[]{0, 0, right, 0},
                new int[]{0, 0, rightColorTint, 0}, true);
    }

    /**
     * Set Drawables to a TextView. Returns TRUE if set sucessfully, FALSE if it fails
     */
    public static boolean setCompoundDrawablesWithIntrinsicBoundsLeft(TextView view,
                                                                      int left, int leftColorTint)
    {
        // The other three slots are 0 and eraseUnsetted is true, so any existing top, right and
        // bottom drawables are removed.
        return setCompoundDrawablesWithIntrinsicBounds(view,
                new int[]{left, 0, 0, 0},
                new int[]{leftColorTint, 0, 0, 0}, true);
    }

    /**
     * Set Drawables to a TextView. Returns TRUE if set sucessfully, FALSE if it fails
     */
    public static boolean setCompoundDrawablesWithIntrinsicBounds(TextView view,
                                                                  int[] drawableRes, int[] colorRes)
    {
        // Unset slots are cleared by default.
        return setCompoundDrawablesWithIntrinsicBounds(view,
                drawableRes,
                colorRes, true);
    }

    /**
     * Set Drawables to a TextView. Returns TRUE if set sucessfully, FALSE if it fails
     */
    public static boolean setCompoundDrawablesWithIntrinsicBounds(TextView view,
                                                                  int[] drawableRes, int[] colorRes, boolean eraseUnsetted)
    {
        // Both arrays are ordered left, top, right, bottom. This check sits outside the try, so a
        // wrong length throws to the caller instead of returning false.
        if (drawableRes.length != 4 || colorRes.length != 4)
        {
            throw new RuntimeException("Invalid size of arrays drawableRes and colorTints. lenght != 4");
        }
        try
        {
            // left, top, right and bottom drawables
            Drawable[] drawables = new Drawable[4];
            //get current
            Drawable[] current = view.getCompoundDrawables();
            //for each drawable
            for (int i = 0; i < 4; i++)
            {
                //when it is not able to be set
                if (drawableRes[i] == 0)
                {
                    //set as cleared
                    if (eraseUnsetted)
                    {
                        // A 0 resource means no drawable for that slot, and its color entry is
                        // then never read.
                        drawables[i] = null;
                    }
                    //or go fetch the original one
                    else
                    {
                        //compose original one
                        drawables[i] = current[i];
                    }
                    // A set slot needs a valid color; an invalid one aborts the whole call.
                    continue;
                }

                //create drawable
                drawables[i] = VectorDrawableCompat.create(view.getResources(), drawableRes[i], view.getContext().getTheme());
                //wrap it
                drawables[i] = DrawableCompat.wrap(drawables[i]);
                //set Porter Duff tinting mode
                DrawableCompat.setTintMode(drawables[i], PorterDuff.Mode.SRC_IN);
                //tint the drawable to the color resource
                DrawableCompat.setTint(drawables[i], ContextCompat.getColor(Application.App.getContext(), colorRes[i]));
            }
            //set decompozed drawables
            view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            // Each drawable is sized to its intrinsic width and height.
            return true;
        }
        catch (Exception ex)
        {
            //log the exception
            Crashlytics.logException(ex);
        }
        // The drawables are applied only after all of them are built, so on failure the view keeps
        // its previous drawables.
        return false;
    }
}
