package color;

import android.content.Context;
import android.util.TypedValue;

public class ThemeColors {

  public static int getColor(Context context, int attr, int defaultValue) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attr, value, true)) {
      return defaultValue;
    }
    return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
  }
}
