/*
 * Reads the theme's elevation-overlay settings from a Context once, at construction, into final
 * fields: the on/off flag, the overlay, accent and surface colors, and the display density.
 */
package elevation;

import android.content.Context;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayConfig {

  /**
   * Math.round gives the long 5, cast to int, so the default elevation is 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayConfig(Context context) {
    // Each lookup falls back to false or 0 when the theme does not define the attribute.
    boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Density converts dp to pixels, e.g. 2.0 where one dp spans two pixels.
    float displayDensity = context.getResources().getDisplayMetrics().density;

    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }
}
