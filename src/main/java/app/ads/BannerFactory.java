/*
 * Builds ad banner views in code from a request holding size, palette and ad text or image. Two
 * families share the helpers here: ItemRenderer implementations turn a TextRequest into a view,
 * and BannerRenderer subclasses turn a BannerRequest carrying AdContent into one. Each renderer
 * first derives a Scaler from the request size through fitScale, then sizes text, padding and
 * drawables with it. The four card-style BannerRenderers differ only in the drawables, sizes and
 * flags they hand to buildCard. The text renderers end in wrapClickable, which installs the shared
 * overlay click handler. PALETTES, TEMPLATES and EXCLUDED_INDEXES are static tables that callers
 * index into, and randomTemplateIndex picks from TEMPLATES.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.AutoSizeTextView;
import app.core.CompatBase;
import app.core.DensityUtils;
import app.core.ImageLoader;
import app.core.RandomUtils;
import app.core.ResultCallback;
import ui.drawable.HatchDrawable;
import app.ui.animation.MarginAnimator;

import java.util.ArrayList;
import java.util.Arrays;

public class BannerFactory {

   // STATIC DATA ----------------------------------------------------------------------------------

   public static final Palette[] PALETTES = new Palette[] {
         new Palette(0xFF444444, 0xFF111111, 0xFFEEEEEE, 0xFF45BBD3, 0xFF3DA6BA, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802), // 0
         new Palette(0xFFFFFFFF, 0xFFEEEEEE, 0xFF333333, 0xFF45BBD3, 0xFF3DA6BA, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802), // 1
         new Palette(0xFFD8D8D8, 0xFFD8D8D8, 0xFF333333, 0xFF58A802, 0xFF58A802, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802), // 2
         new Palette(0xFF363636, 0xFF363636, 0xFFFFFFFF, 0xFF0096D5, 0xFF0096D5, 0x00000000, 0xFFFFFFFF, 0xFFFF6E03), // 3
         new Palette(0xFF0096D5, 0xFF0096D5, 0xFFFFFFFF, 0xFFD55500, 0xFFD55500, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802), // 4
         new Palette(0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF58A802, 0xFF58A802, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFF6E03), // 5
         new Palette(0xFFFF7A00, 0xFFDF6C02, 0xFFFFFFFF, 0xFFE1004C, 0xFFE1004C, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFCA00), // 6
         new Palette(0xFFA66F00, 0xFFBF8F30, 0xFFFFFFFF, 0xFFFFAA00, 0xFFFFAA00, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFD073), // 7
         new Palette(0xFFA60C00, 0xFFBF3A30, 0xFFFFFFFF, 0xFFFF1300, 0xFFFF1300, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFC15A52), // 8
         new Palette(0xFF007F16, 0xFF259238, 0xFFFFFFFF, 0xFF0D6E1E, 0xFF0D6E1E, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF38E156), // 9
         new Palette(0xFF1744A2, 0xFF2C4478, 0xFFFFFFFF, 0xFF072667, 0xFF072667, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF6687CD), // 10
         new Palette(0xFF430567, 0xFF5A2878, 0xFFFFFFFF, 0xFF6C10A2, 0xFF6C10A2, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFA460CD), // 11
         new Palette(0xFFE5E5E5, 0xFFC8C7C7, 0xFF424142, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF424142, 0xFFCECECE), // 12
         new Palette(0xFFFFFFFF, 0xFFFFFFFF, 0xFF424142, 0xFFF2EFE5, 0xFFF2EFE5, 0xFFB9AA99, 0xFF424142, 0xFFE6E2D4), // 13
   };

   // must match template indices below
   public static final int[] EXCLUDED_INDEXES = {
         3 // ButtonBannerRenderer
   };

   /**
    * Not part of TEMPLATES, so randomTemplateIndex can never return it; it must be chosen
    * explicitly.
    */
   public static final ItemRenderer DEFAULT_TEMPLATE = new TextBannerRenderer();

   /**
    * The positions in this array are the values randomTemplateIndex returns and EXCLUDED_INDEXES
    * refers to, so reordering or inserting entries shifts both.
    */
   public static final ItemRenderer[] TEMPLATES = new ItemRenderer[]{
         new SplitBannerRenderer(Typeface.DEFAULT, 1f / 3f, 1, 1.0f), // 0
         new SplitBannerRenderer(Typeface.SERIF, 0.3f, 0.5f, 1.5f), // 1
         new ShadowBannerRenderer(), // 2
         new ButtonBannerRenderer(), // 3
   };

   /**
    * ProductCardRenderer passes true to the BannerRenderer constructor, so this fallback reports
    * fullWidth as true.
    */
   public static final BannerRenderer FALLBACK_RENDERER = new ProductCardRenderer();

   // 2/3 of each color channel, fully opaque
   public static int darken(int color) {
      // Each channel is masked in place, multiplied by 2 and divided by 3, then re-masked. Alpha
      // is forced to 0xff. Masking first keeps the products positive: the largest, 0xff0000 * 2,
      // still fits in an int.
      int redGreen = 0xff0000 & (color & 0xff0000) * 2 / 3 | 0xff000000 | 0xff00 & (color & 0xff00) * 2 / 3;
      // Worked example: 0xFF45BBD3 gives red 69 to 46 (0x2E), green 187 to 124 (0x7C) and blue 211
      // to 140 (0x8C), so the result is 0xFF2E7C8C. Integer division truncates each channel.
      return (color & 0xff) * 2 / 3 & 0xff | redGreen;
   }

   /**
    * Shared layout for the card renderers. A RelativeLayout holds an icon-and-text row that fills
    * the parent and a button row pinned to the right and centered vertically. The content's right
    * margin equals buttonWidth, so the text never runs under the button. buttonMargin both pads
    * the button row and shrinks the button by twice its value. compact switches to smaller text
    * and a two-line body.
    */
   public static View buildCard(Context context, BannerRequest request, Scaler scaler, Palette palette, Drawable icon,
                                Drawable buttonBackground, int buttonWidth, int iconPadding, int buttonMargin,
                                boolean compact, boolean boldTitle, Drawable background) {
      // All sizes go through the scaler so the card grows and shrinks with the request; for
      // example, with scale 1.5 the 42-unit icon becomes toPx(42) = DensityUtils.dp(63).
      final int padding = scaler.toPx(4);
      final int iconMargin = scaler.toPx(8);
      final int buttonHeight = scaler.toPx(50);
      final int iconSize = scaler.toPx(42);

      // left side: app icon with title and body
      ImageView imageIcon = new ImageView(context);
      // The icon uses content.imageUrl, not BannerRequest.imageUrl; only ImageBannerRenderer reads
      // the latter.
      ImageLoader.getInstance().display(imageIcon, request.content.imageUrl, true);
      LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
      iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
      iconLayoutParams.rightMargin = iconMargin;

      AutoSizeTextView title = new AutoSizeTextView(context);
      title.setMaxLines(1);
      if (boldTitle) {
         title.setTypeface(title.getTypeface(), Typeface.BOLD);
      }
      title.setText(request.content.title);
      // Title is 13 or 16 units and the body 10 or 13, each multiplied by scaler.scale, so a
      // compact card at scale 2 gets 26 and 20.
      float titleSize = compact ? 13 : 16;
      title.setTextSize(scaler.scale * titleSize);
      title.setTextColor(palette.labelColor);

      AutoSizeTextView body = new AutoSizeTextView(context);
      // Compact cards trade a smaller font for a second body line.
      body.setMaxLines(compact ? 2 : 1);
      body.setText(request.content.body);
      body.setTextSize((compact ? 10 : 13) * scaler.scale);
      body.setTextColor(palette.labelColor);

      LinearLayout texts = new LinearLayout(context);
      texts.setOrientation(LinearLayout.VERTICAL);
      texts.addView(title);
      texts.addView(body);
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and -1 is MATCH_PARENT; the same raw values are
      // used throughout this class.
      LinearLayout.LayoutParams textsLayoutParams = new LinearLayout.LayoutParams(-2, -2);
      textsLayoutParams.gravity = Gravity.CENTER_VERTICAL;

      LinearLayout content = h.a.c.a.a.D(context, 0);
      content.setPadding(padding, padding, padding, padding);
      content.addView(imageIcon, iconLayoutParams);
      content.addView(texts, textsLayoutParams);

      // The content fills the whole container; the right margin set next reserves the button's
      // column.
      RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
      contentLayoutParams.rightMargin = buttonWidth;
      // Used to shrink the button on both axes. For example, with buttonWidth toPx(50) and
      // buttonMargin toPx(4), the button is roughly toPx(42) square.
      int inset = buttonMargin * 2;

      // right side: hidden label and the action button
      String language = context.getResources().getConfiguration().locale.getLanguage();
      TextView label = new TextView(context);
      label.setText(LocalizedStrings.get(23, language));
      label.setTextSize(scaler.scale * 16);
      label.setTextColor(palette.textColor);
      label.setMaxLines(1);
      // The label starts hidden and takes no space, so the button row is only as wide as the
      // button until something makes the label visible.
      label.setVisibility(View.GONE);
      label.setPadding(scaler.toPx(16), 0, scaler.toPx(8), 0);

      ImageView button = new ImageView(context);
      button.setImageDrawable(icon);
      button.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
      // Width and height both subtract the same inset. With buttonMargin 0 the button gets the
      // full buttonWidth by buttonHeight.
      button.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth - inset, buttonHeight - inset));

      LinearLayout buttonRow = new LinearLayout(context);
      buttonRow.setOrientation(LinearLayout.HORIZONTAL);
      buttonRow.setGravity(Gravity.CENTER_VERTICAL);
      buttonRow.addView(label);
      buttonRow.addView(button);

      // The MarginAnimator wraps the button row. VisibilityToggleClick receives it together with
      // the hidden label, and both are set on the content area.
      MarginAnimator touchTarget = new MarginAnimator(buttonRow);
      content.setOnClickListener(new VisibilityToggleClick(label, touchTarget));
      // Clicks on the button row go straight to the ad's listener. Clicks on the rest of the card
      // go to the toggle handler installed just above.
      buttonRow.setOnClickListener(request.content.clickListener);
      CompatBase.getInstance().setViewBackground(buttonRow, buttonBackground);

      // With a margin the row wraps its height so CENTER_VERTICAL and the margins position it.
      // Without one it stretches to the full card height.
      int buttonRowHeight = buttonMargin > 0 ? -2 : -1;
      RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(-2, buttonRowHeight);
      buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      // Only horizontal margins are set; the vertical gap comes from CENTER_VERTICAL and the row's
      // own height.
      buttonLayoutParams.leftMargin = buttonMargin;
      buttonLayoutParams.rightMargin = buttonMargin;

      // assembly
      RelativeLayout container = new RelativeLayout(context);
      CompatBase.getInstance().setViewBackground(container, background);
      container.addView(content, contentLayoutParams);
      container.addView(buttonRow, buttonLayoutParams);
      // Child order matters in a RelativeLayout without z-elevation: the button row is added last,
      // so it draws above the content.
      return container;
   }

   /**
    * Places content full-size inside a new RelativeLayout and wires a RevealOverlayClick that
    * receives the button, body, wrapper and a MarginAnimator bound to the wrapper. The button
    * passed here is never added to any layout by this method. The caller must pass a content view
    * that has no parent yet, because addView rejects a child already attached elsewhere.
    */
   public static RelativeLayout wrapClickable(LinearLayout content, TextView body, TextView button) {
      RelativeLayout wrapper = new RelativeLayout(content.getContext());
      wrapper.addView(content, new RelativeLayout.LayoutParams(-1, -1));
      MarginAnimator touchTarget = new MarginAnimator(wrapper);
      content.setOnClickListener(new RevealOverlayClick(button, body, wrapper, touchTarget));
      return wrapper;
   }

   /**
    * Common button styling for every ItemRenderer. Callers apply it after setting the background
    * and before their own text size and padding, so their later calls override it.
    * TextBannerRenderer, for example, raises the two-line limit set here to three.
    */
   public static void styleButton(TextView view, TextRequest request) {
      view.setMaxLines(2);
      view.setGravity(Gravity.CENTER);
      view.setTextColor(request.palette.textColor);
      view.setText(request.body);
      view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      view.setOnClickListener(request.clickListener);
   }

   // rounded box with a cut-out circle and a play triangle, in an 88x88 viewport
   public static ShapeDrawable createArrowIcon(int color, Scaler scaler) {
      // Coordinates are in an 88 by 88 unit space. PathShape scales that space to the drawable's
      // bounds, so the drawn size follows whatever bounds the view assigns.
      Path path = new Path();
      RectF oval = new RectF();
      path.moveTo(0, 24);
      oval.set(22, 2, 66, 46);
      path.arcTo(oval, 180, 180);
      path.moveTo(88, 24);
      oval.set(78, 78, 88, 88);
      path.arcTo(oval, 0, 90);
      oval.set(0, 78, 10, 88);
      path.arcTo(oval, 90, 90);
      path.lineTo(0, 24);
      path.close();
      oval.set(30, 10, 58, 38);
      path.arcTo(oval, 0, -180);
      path.close();
      // The triangle spans x 32 to 61. Its tip y of 56.5 is the midpoint of 40 and 73, so it
      // points straight right.
      path.moveTo(32, 40);
      path.lineTo(32, 73);
      path.lineTo(61, 56.5f);
      path.close();
      ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 88, 88));
      // Without a scaler the intrinsic size is DensityUtils.dp(44) with no extra scale. With one
      // it is toPx(44), which also applies scaler.scale.
      if (scaler == null) {
         drawable.setIntrinsicHeight(DensityUtils.dp(44));
         drawable.setIntrinsicWidth(DensityUtils.dp(44));
      } else {
         drawable.setIntrinsicHeight(scaler.toPx(44));
         drawable.setIntrinsicWidth(scaler.toPx(44));
      }
      // Only the paint color varies between callers; the shape is the same each time.
      drawable.getPaint().setColor(color);
      return drawable;
   }

   // random index into TEMPLATES, skipping EXCLUDED_INDEXES unless includeExcluded is set
   public static int randomTemplateIndex(boolean includeExcluded) {
      // Rebuilt on each call, so a change to EXCLUDED_INDEXES takes effect immediately.
      ArrayList<Integer> candidates = new ArrayList<>();
      // The bound of 4 matches the length of TEMPLATES and has to change with it.
      for (int i = 0; i < 4; i++) {
         // Arrays.binarySearch only works on a sorted array, so EXCLUDED_INDEXES must stay in
         // ascending order. With the current exclusion of 3, the candidates are 0, 1 and 2.
         if (includeExcluded || Arrays.binarySearch(EXCLUDED_INDEXES, i) < 0) {
            candidates.add(i);
         }
      }
      // The random value indexes the candidate list, not TEMPLATES directly, so excluded slots are
      // skipped without retries. The list must not be empty, which would happen only if every
      // index were excluded.
      return candidates.get(RandomUtils.nextInt(candidates.size()));
   }

   /**
    * Maps 0 to 3 onto the four single-app renderers and returns a new instance on each call. Any
    * other value throws IllegalStateException.
    */
   public static BannerRenderer createRenderer(int value) {
      switch (value) {
         case 0:
            return new GradientBannerRenderer();
         case 1:
            return new ArrowBannerRenderer();
         case 2:
            return new PlainBannerRenderer();
         case 3:
            return new ImageBannerRenderer();
         default:
            throw new IllegalStateException(h.a.c.a.a.h("Invalid index for SingleAppBannerRenderer: ", value));
      }
   }

   // SINGLE APPS BANNER ---------------------------------------------------------------------------

   public static class AdContent {
      public final String title;
      public final String body;
      public final String imageUrl;
      /**
       * Used by every BannerRenderer. buildCard attaches it to the button row, ProductCardRenderer
       * to the arrow button, and ImageBannerRenderer to the image once its load callback runs.
       */
      public final View.OnClickListener clickListener;

      public AdContent(String title, String body, String imageUrl, View.OnClickListener clickListener) {
         this.title = title;
         this.body = body;
         this.imageUrl = imageUrl;
         this.clickListener = clickListener;
      }
   }

   /**
    * A single-app banner renderer. Subclasses build a new view on every render call and keep no
    * per-request state.
    */
   public static abstract class BannerRenderer {
      /**
       * ProductCardRenderer and PlainBannerRenderer set this to true; the other subclasses use the
       * no-argument constructor and leave it false.
       */
      public final boolean fullWidth;

      public BannerRenderer() {
         this(false);
      }

      public BannerRenderer(boolean fullWidth) {
         this.fullWidth = fullWidth;
      }

      public abstract View render(Context context, BannerRequest request);
   }

   /**
    * Carries the pixel size and palette that every renderer reads. The fields are final, but the
    * Palette object itself is mutable.
    */
   public static abstract class BaseRequest {
      public final int width;
      public final int height;
      public final Palette palette;

      public BaseRequest(int width, int height, Palette palette) {
         this.width = width;
         this.height = height;
         this.palette = palette;
      }

      /**
       * Takes the smaller of the width and height ratios against a reference size in
       * density-independent units, so the layout fits both ways. Example: a 640 by 150 px request
       * on a density-2 screen with target 320 by 50 gives min(1.0, 1.5) = 1.0.
       */
      public Scaler fitScale(int targetWidth, int targetHeight) {
         float scale = Math.min(width / (targetWidth * DensityUtils.density), height / (targetHeight * DensityUtils.density));
         // A zero width or height makes the ratio 0. Falling back to 1 keeps text sizes and toPx
         // results from collapsing to zero.
         if (scale == 0)
            scale = 1;
         return new Scaler(scale);
      }
   }

   public static class BannerRequest extends BaseRequest {
      public final AdContent content;
      /**
       * Separate from content.imageUrl. ImageBannerRenderer loads this one, while buildCard and
       * ProductCardRenderer load the content's icon URL.
       */
      public final String imageUrl;

      public BannerRequest(AdContent content, String imageUrl, Palette palette, int width, int height) {
         super(width, height, palette);
         this.content = content;
         this.imageUrl = imageUrl;
      }
   }

   /**
    * Mutable so a caller can adjust the scale. Every size in this class is multiplied by it.
    */
   public static class Scaler {
      public float scale;

      public Scaler(float scale) {
         this.scale = scale;
      }

      /**
       * Passes the scaled value to DensityUtils.dp and returns an int. Use it for layout
       * dimensions and padding.
       */
      public int toPx(float value) {
         return DensityUtils.dp(value * scale);
      }

      /**
       * Returns an unrounded float of value times scale times the screen density. Used for stroke
       * widths and arc coordinates, where fractional pixels matter.
       */
      public float toPxScaled(float value) {
         return value * scale * DensityUtils.density;
      }
   }

   /**
    * Colors by role, judged by use. The gradient pair fills backgrounds and labelColor colors
    * titles and body text. The border, fill and pressed colors go to the button background helper.
    * textColor colors button text and icons, and strokeColor fills ButtonBannerRenderer's curve.
    */
   public static class Palette {
      public int gradientStart;
      public int gradientEnd;
      public int labelColor;
      public int borderColor;
      public int fillColor;
      public int pressedColor;
      public int textColor;
      public int strokeColor;

      /**
       * This constructor leaves strokeColor at the int default of zero. Only ButtonBannerRenderer
       * reads strokeColor, so palettes built here are fine for the card renderers.
       */
      public Palette(int gradientStart, int gradientEnd, int labelColor, int borderColor, int fillColor, int pressedColor, int textColor) {
         this.gradientStart = gradientStart;
         this.gradientEnd = gradientEnd;
         this.labelColor = labelColor;
         this.borderColor = borderColor;
         this.fillColor = fillColor;
         this.pressedColor = pressedColor;
         this.textColor = textColor;
      }


      public Palette(int gradientStart, int gradientEnd, int labelColor, int borderColor, int fillColor, int pressedColor,
                     int textColor, int strokeColor) {
         this.gradientStart = gradientStart;
         this.gradientEnd = gradientEnd;
         this.labelColor = labelColor;
         this.borderColor = borderColor;
         this.fillColor = fillColor;
         this.pressedColor = pressedColor;
         this.textColor = textColor;
         this.strokeColor = strokeColor;
      }
   }

   /**
    * Builds a vertical card: an icon on top, a centered title that takes the remaining height, and
    * a fixed-height full-width arrow button at the bottom, all over a top-to-bottom gradient.
    */
   public static class ProductCardRenderer extends BannerRenderer {

      public ProductCardRenderer() {
         super(true);
      }

      @Override
      public View render(Context context, BannerRequest request) {

         // calculated values
         final Scaler scaler = request.fitScale(100, 200);
         // The scaler is fitted against a 100 by 200 reference, so tall narrow requests scale by
         // their width.
         final int padding = scaler.toPx(4);

         // row 1 components - top icon
         final ImageView imageIcon = new ImageView(context);
         ImageLoader.getInstance().display(imageIcon, request.content.imageUrl, true);
         // Takes the smallest of a third of the height, half the width and DensityUtils.dp(50).
         // For example, a 200 by 300 px request where dp(50) is 150 gives min(100, min(100, 150))
         // = 100.
         final int iconSize = Math.min(request.height / 3, Math.min(request.width / 2, DensityUtils.dp(50)));
         final LinearLayout.LayoutParams iconContainerLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
         iconContainerLayoutParams.setMargins(padding, padding, padding, scaler.toPx(16));
         final int iconMargin = scaler.toPx(8);

         // row 2 components - text
         final AutoSizeTextView title = new AutoSizeTextView(context);
         title.setText(request.content.title);
         // Narrower cards allow one more title line, because each line holds fewer words.
         if (request.width > DensityUtils.dp(90)) {
            title.setMaxLines(4);
         } else {
            title.setMaxLines(5);
         }
         title.setTypeface(Typeface.SANS_SERIF);
         title.setTextSize(16 * scaler.scale);
         title.setTextColor(request.palette.labelColor);
         title.setGravity(Gravity.CENTER);
         final LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-1, -2);
         textLayoutParams.setMargins(padding, 0, padding, iconMargin);
         // Weight 1 with wrap height makes the title absorb the vertical space left after the icon
         // and the 60-unit button row.
         textLayoutParams.weight = 1;

         // row 3 - a full click button
         final Palette palette = request.palette;

         // The same toPx(8) pads the icon inside the button on all sides.
         final int need = scaler.toPx(8);
         final ImageView button = new ImageView(context);
         button.setImageDrawable(createArrowIcon(palette.textColor, scaler));
         button.setPadding(need, need, need, need);

         // The button background takes the border color, the fill color, darken(fillColor) and a
         // toPx(1) value. It is the same recipe used by PlainBannerRenderer and
         // ArrowBannerRenderer.
         final Drawable btn1 = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, darken(palette.fillColor), scaler.toPx(1), 0);
         CompatBase.getInstance().setViewBackground(button, btn1);
         button.setOnClickListener(request.content.clickListener);
         // The button fills its FrameLayout, minus the margins set below.
         final FrameLayout.LayoutParams buttonCotainerLayoutParams = new FrameLayout.LayoutParams(-1, -1);
         buttonCotainerLayoutParams.gravity = Gravity.BOTTOM;
         buttonCotainerLayoutParams.setMargins(padding, iconMargin, padding, padding);

         final FrameLayout buttonContainer = new FrameLayout(context);
         buttonContainer.addView(button, buttonCotainerLayoutParams);

         // The button section is a fixed toPx(60) high, so the title's weight only shares what
         // remains.
         final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, scaler.toPx(60));
         layoutParams.gravity = Gravity.BOTTOM;

         // assembly
         final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ palette.gradientStart, palette.gradientEnd });

         final LinearLayout section = new LinearLayout(context);
         section.setOrientation(LinearLayout.VERTICAL);
         section.setGravity(Gravity.CENTER);
         CompatBase.getInstance().setViewBackground(section, drawable);
         // Children are stacked in this order: icon, title, button container.
         section.addView(imageIcon, iconContainerLayoutParams);
         section.addView(title, textLayoutParams);
         section.addView(buttonContainer, layoutParams);

         // pass the button margins to the click listener
         final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
         // These reads must come after the addView above. addView gives the button
         // buttonCotainerLayoutParams, which is a MarginLayoutParams, so the values are padding,
         // iconMargin, padding and padding.
         final int left = marginLayoutParams.leftMargin;
         final int top = marginLayoutParams.topMargin;
         final int right = marginLayoutParams.rightMargin;
         final int bottom = marginLayoutParams.bottomMargin;

         // This MarginAnimator is created with null rather than a view. It is handed, together
         // with the button and the four margins, to the click handler on the whole section.
         final MarginAnimator touchTarget = new MarginAnimator(null);
         section.setOnClickListener(new MarginToggleClick(button, touchTarget, left, top, right, bottom));


         return section;
      }

   }

   public static class TextBannerRenderer implements ItemRenderer {

      /**
       * Builds a vertical card with a centered title above one styled body view. The background is
       * the palette gradient with a ChevronDrawable layered on top.
       */
      public View render(Context context, TextRequest request) {
         // Uses the same 100 by 200 reference as ProductCardRenderer, so the two size their text
         // the same way.
         Scaler scaler = request.fitScale(100, 200);

         // row 1: the message
         final int padding = scaler.toPx(4);
         AutoSizeTextView title = new AutoSizeTextView(context);
         title.setText(request.title);
         if (request.width > DensityUtils.dp(90)) {
            title.setMaxLines(4);
         } else {
            title.setMaxLines(5);
         }
         title.setTypeface(Typeface.SANS_SERIF);
         title.setTextSize(16 * scaler.scale);
         title.setTextColor(request.palette.labelColor);
         title.setGravity(Gravity.CENTER);
         LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-1, -2);
         // The bottom margin of toPx(20) separates the title from the body box below it.
         titleLayoutParams.setMargins(padding, 0, padding, scaler.toPx(20));

         // row2: button
         AutoSizeTextView body = new AutoSizeTextView(context);
         TextView button = new TextView(context);
         // body and button get identical styling. Only body is added to the layout; button goes to
         // wrapClickable for the click overlay.
         styleText(body, request, scaler);
         styleText(button, request, scaler);
         // This runs after styleText, so it overrides the two-line limit set by styleButton for
         // this view only.
         button.setMaxLines(3);
         LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1, -2);
         buttonLayoutParams.gravity = Gravity.CENTER;
         buttonLayoutParams.leftMargin = padding;
         buttonLayoutParams.rightMargin = padding;

         int width = request.width;
         Palette palette = request.palette;
         int height = scaler.toPx(40);
         // x is the horizontal center of the request width in px, and y is a small negative
         // offset. Both feed the ChevronDrawable along with the scaled height and oval size.
         int x = width / 2;
         int y = -scaler.toPx(7);
         int ovalWidth = scaler.toPx(40);
         int ovalHeight = scaler.toPx(33);
         ChevronDrawable notchDrawable = new ChevronDrawable(palette, height, ovalWidth, x, y, width, ovalHeight);

         GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ palette.gradientStart, palette.gradientEnd });
         // LayerDrawable draws its layers in array order, so the chevron is painted over the
         // gradient.
         LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { drawable, notchDrawable });

         LinearLayout linearLayout = new LinearLayout(context);
         linearLayout.setOrientation(LinearLayout.VERTICAL);
         linearLayout.setGravity(Gravity.CENTER);
         CompatBase.getInstance().setViewBackground(linearLayout, layerDrawable);
         linearLayout.addView(title, titleLayoutParams);
         linearLayout.addView(body, buttonLayoutParams);
         // The returned view is the RelativeLayout wrapper, not linearLayout.
         return wrapClickable(linearLayout, body, button);
      }

      /**
       * The order matters. The background is set first, then styleButton sets text, color and
       * listener, and then the 13-unit text size and padding replace whatever came before.
       */
      public final void styleText(TextView view, TextRequest request, Scaler scaler) {
         Palette palette = request.palette;
         // The button background gets the border, fill and pressed colors with a toPx(2) value.
         // The trailing 0 differs from the float stroke value that the split and shadow renderers
         // pass.
         Drawable drawable = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, palette.pressedColor, scaler.toPx(2), 0);
         CompatBase.getInstance().setViewBackground(view, drawable);

         styleButton(view, request);

         // For example, at scale 1.5 this gives 19.5, in the default unit of TextView.setTextSize.
         view.setTextSize(13 * scaler.scale);
         // The box is padded twice as much vertically as horizontally: 4 units at the sides, 8
         // above and below.
         int horizontalPadding = scaler.toPx(4);
         int verticalPadding = scaler.toPx(8);
         view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      }

   }

   /**
    * A text banner template. The TEMPLATES entries and DEFAULT_TEMPLATE implement it, each
    * building a fresh view per call.
    */
   public interface ItemRenderer {
      View render(Context context, TextRequest request);
   }

   public static class TextRequest extends BaseRequest {

      public final String title;
      public final String body;
      public final View.OnClickListener clickListener;

      public TextRequest(String title, String body, Palette palette, int width, int height, View.OnClickListener clickListener) {
         super(width, height, palette);
         this.title = title;
         this.body = body;
         this.clickListener = clickListener;
      }

   }

   /**
    * Builds a horizontal row in which the title and the body box split the width by weight. weight
    * is the body's share and 1 - weight the title's.
    */
   public static class SplitBannerRenderer implements ItemRenderer {

      /**
       * The constructor takes weight before strokeWidth, so TEMPLATES entry 1, for example, has
       * weight 0.3, strokeWidth 0.5 and padding 1.5.
       */
      public final Typeface typeface;
      public final float strokeWidth;
      public final float weight;
      /**
       * A float in scaler units that only feeds the button background through styleSplitText. It
       * is not view padding; that comes from the int parameter of the same name.
       */
      public final float padding;

      public SplitBannerRenderer(Typeface typeface, float weight, float strokeWidth, float padding) {
         this.typeface = typeface;
         this.weight = weight;
         this.strokeWidth = strokeWidth;
         this.padding = padding;
      }

      @Override
      public View render(Context context, TextRequest request) {
         // Fitted against a 320 by 50 strip, so a wide, short request scales by its height.
         Scaler scaler = request.fitScale(320, 50);

         final int padding = scaler.toPx(4);
         final int margin = scaler.toPx(8);

         // row 1: A readable card-like text.
         AutoSizeTextView title = new AutoSizeTextView(context);
         title.setMaxLines(2);
         title.setText(request.title);
         title.setTypeface(this.typeface);
         title.setTextSize(13 * scaler.scale);
         title.setTextColor(request.palette.labelColor);
         title.setGravity(Gravity.CENTER_VERTICAL);
         LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(0, -1);
         // With weight 1/3 (TEMPLATES entry 0), the title gets 2/3 of the width left after margins
         // and the body gets 1/3.
         titleLayoutParams.weight = 1 - weight;
         titleLayoutParams.leftMargin = margin;
         titleLayoutParams.rightMargin = margin;

         // row2: button
         AutoSizeTextView body = new AutoSizeTextView(context);
         TextView button = new TextView(context);
         // Both views get the same background and text. Only body goes into the row; button is
         // handed to wrapClickable.
         styleSplitText(body, request, scaler, padding);
         styleSplitText(button, request, scaler, padding);

         LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, -1);
         // The body box fills the row's height, but on taller requests it is capped at toPx(70)
         // and centered vertically.
         if (request.height > scaler.toPx(70)) {
            buttonLayoutParams.height = scaler.toPx(70);
         }
         buttonLayoutParams.weight = weight;
         buttonLayoutParams.rightMargin = padding;
         buttonLayoutParams.gravity = Gravity.CENTER_VERTICAL;

         // assembly
         GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
               new int[]{ request.palette.gradientStart, request.palette.gradientEnd });
         LinearLayout container = h.a.c.a.a.D(context, 0);
         CompatBase.getInstance().setViewBackground(container, drawable);
         container.addView(title, titleLayoutParams);
         container.addView(body, buttonLayoutParams);

         // Vertical padding only; horizontal spacing comes from the title's margins and the body's
         // right margin.
         container.setPadding(0, padding, 0, padding);
         return wrapClickable(container, body, button);
      }

      public final void styleSplitText(TextView view, TextRequest request, Scaler scaler, int padding) {
         Palette palette = request.palette;
         // this.padding and strokeWidth are per-template floats. The first is converted with toPx
         // and the second with toPxScaled, so the stroke can be a fraction of a pixel.
         Drawable drawable = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, palette.pressedColor,
               scaler.toPx(this.padding), scaler.toPxScaled(strokeWidth));
         CompatBase.getInstance().setViewBackground(view, drawable);

         styleButton(view, request);

         view.setTextSize(13 * scaler.scale);
         view.setPadding(padding, padding, padding, padding);
      }

   }

   /**
    * Builds a row with a serif title and a shadowed body box. The row sits between two stroked
    * chevrons drawn in the border color, one at each end.
    */
   public static class ShadowBannerRenderer implements ItemRenderer {

      /**
       * Builds a background of a blurred shadow under the regular button shape. It insets both by
       * toPx(4), so the outer blur has room inside the view's bounds.
       */
      public static void styleShadow(TextView view, TextRequest request, Scaler scaler, int padding) {
         // Despite its name, this is the stroke value for the button shape: half a scaled unit
         // converted to float pixels.
         float density = scaler.toPxScaled(0.5f);
         int pad = scaler.toPx(4);
         // The view padding is the caller's padding plus the inset. For example, with both at
         // toPx(4), the text sits toPx(8) from each edge.
         padding += pad;

         Palette palette = request.palette;
         Drawable content = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, palette.pressedColor,
               scaler.toPx(1.4f), density);
         // The shadow is a semi-transparent black PaintDrawable. BlurMaskFilter with Blur.OUTER
         // paints only the blur outside the shape's edge, with radius equal to the inset.
         PaintDrawable shadow = new PaintDrawable();
         shadow.getPaint().setMaskFilter(new BlurMaskFilter(pad, BlurMaskFilter.Blur.OUTER));
         shadow.getPaint().setColor(0x80000000);
         // The shadow is the first layer, so the button shape is drawn over it.
         LayerDrawable layer = new LayerDrawable(new Drawable[] { shadow, content });
         InsetDrawable drawable = new InsetDrawable(layer, pad);
         CompatBase.getInstance().setViewBackground(view, drawable);

         styleButton(view, request);

         view.setTextSize(13 * scaler.scale);
         // The minimum height of toPx(40) keeps the box from shrinking below a usable size when
         // the text is short.
         view.setPadding(padding, padding, padding, padding);
         view.setMinHeight(scaler.toPx(40));
      }

      public View render(Context context, TextRequest request) {
         Scaler scaler = request.fitScale(320, 50);
         final int padding = scaler.toPx(4);
         final int x = scaler.toPx(10);
         // y is the vertical center of the request height in px, and the chevron tip sits there.
         final int y = request.height / 2;
         final int edge = scaler.toPx(16);
         // Each arm extends offset px from the tip. For example, with a height of 100 and an edge
         // of 16 px, offset is 82, so the arms start at y = -32 and y = 132, well past the top and
         // bottom. The stroke's miter join then stays outside the visible strip.
         final int offset = request.height / 2 + edge * 2;

         // row 1: A readable card-like text.
         AutoSizeTextView title = new AutoSizeTextView(context);
         title.setMaxLines(2);
         title.setText(request.title);
         title.setTextSize(13 * scaler.scale);
         title.setTextColor(request.palette.labelColor);
         title.setTypeface(Typeface.SERIF);
         title.setGravity(Gravity.CENTER_VERTICAL);
         final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, -1);
         // Weight 2 against the body's weight 1 gives the title two thirds of the leftover width.
         layoutParams1.weight = 2;
         // A left margin of x + edge keeps the text clear of the left chevron, whose tip is at x
         // and whose stroke is edge wide.
         layoutParams1.leftMargin = x + edge;
         layoutParams1.rightMargin = padding;

         // row2: button
         AutoSizeTextView head = new AutoSizeTextView(context);
         TextView body = new TextView(context);
         // head is the view placed in the row. body, styled the same way, is passed as the button
         // argument of wrapClickable.
         styleShadow(head, request, scaler, padding);
         styleShadow(body, request, scaler, padding);
         LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2);
         layoutParams2.weight = 1;
         layoutParams2.gravity = Gravity.CENTER_VERTICAL;
         // A right margin of x + edge mirrors the title's left margin at the other end.
         layoutParams2.rightMargin = x + edge;

         // row3: chevron decoration at the left edge, repeated shifted by the bounds width
         final Drawable drawable = new Drawable() {

            // path1 is built once in the initializer. path2 stays empty until onBoundsChange runs,
            // so only the left chevron draws before bounds are known.
            final Path path1 = new Path();
            final Path path2 = new Path();
            final Paint paint = new Paint();

            {
               paint.setColor(request.palette.borderColor);
               paint.setStrokeWidth(edge);
               paint.setStrokeJoin(Paint.Join.MITER);
               paint.setStyle(Paint.Style.STROKE);

               // The chevron points right with its tip at (x, y), and both arms run back by offset
               // horizontally and vertically.
               path1.moveTo(x - offset, y - offset);
               path1.lineTo(x, y);
               path1.lineTo(x - offset, y + offset);
            }

            @Override
            public void draw(Canvas canvas) {
               canvas.drawPath(path1, paint);
               canvas.drawPath(path2, paint);
            }

            @Override
            public void onBoundsChange(Rect bounds) {
               super.onBoundsChange(bounds);
               // Writes into path2 a copy of path1 shifted right by the bounds width. Its tip
               // lands x px past the right edge, so only the arms show inside the banner. It is
               // recomputed on every bounds change.
               path1.offset(bounds.width(), 0, path2);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
               return PixelFormat.UNKNOWN;
            }
         };

         // assembly
         GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
               new int[] { request.palette.gradientStart, request.palette.gradientEnd });
         // The chevrons are the top layer over the gradient, and the row's children draw above
         // both.
         LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { bg, drawable });
         LinearLayout container = h.a.c.a.a.D(context, 0);
         CompatBase.getInstance().setViewBackground(container, layerDrawable);
         container.setPadding(0, padding, 0, padding);
         container.addView(title, layoutParams1);
         container.addView(head, layoutParams2);
         // The argument order is content, body and button, so head acts as the body and body as
         // the button in the click handler.
         return wrapClickable(container, head, body);
      }

   }

   /**
    * Builds a vertical card with a single-line title above a weighted button, over a hatch
    * background that has a filled curve along the bottom. It is index 3 in TEMPLATES and listed in
    * EXCLUDED_INDEXES.
    */
   public static class ButtonBannerRenderer implements ItemRenderer {

      /**
       * Uses a toPx(1) value and a half-unit float stroke for the background. Text is 12 units,
       * and the minimum width of toPx(96) stops short labels from making a tiny button.
       */
      public static void styleButtonBanner(TextView view, TextRequest request, Scaler scaler) {
         Palette palette = request.palette;
         Drawable drawable = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, palette.pressedColor,
               scaler.toPx(1), scaler.toPxScaled(0.5f));
         CompatBase.getInstance().setViewBackground(view, drawable);

         styleButton(view, request);

         view.setTextSize(12 * scaler.scale);
         view.setPadding(scaler.toPx(8), scaler.toPx(4), scaler.toPx(8), scaler.toPx(4));
         view.setMinWidth(scaler.toPx(96));
      }

      @Override
      public View render(Context context, TextRequest request) {
         // Fitted against a 320 by 50 strip, like the other horizontal templates.
         final Scaler scaler = request.fitScale(320, 50);
         final int margin = scaler.toPx(2);
         final int padding = scaler.toPx(4);
         final int buttonHeight = scaler.toPx(80);
         // Centers an 80-unit block vertically. For example, a height of 150 px where toPx(80) is
         // 120 gives 15 px above and below.
         int verticalPadding = (request.height - buttonHeight) / 2;
         // When the request is shorter than the block, the result is small or negative, so it is
         // raised to the normal padding.
         if (verticalPadding <= padding) {
            verticalPadding = padding;
         }

         // row 1: single line title
         AutoSizeTextView title = new AutoSizeTextView(context);
         title.setMaxLines(1);
         title.setText(request.title);
         title.setTextSize(13 * scaler.scale);
         title.setTextColor(request.palette.labelColor);
         title.setGravity(Gravity.CENTER_HORIZONTAL);
         LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-1, -2);
         titleLayoutParams.bottomMargin = margin;

         // row2: button
         AutoSizeTextView body = new AutoSizeTextView(context);
         TextView button = new TextView(context);
         styleButtonBanner(body, request, scaler);
         styleButtonBanner(button, request, scaler);
         // Zero height with weight 1 lets the button take all vertical space below the title,
         // while its width wraps its content.
         LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-2, 0);
         buttonLayoutParams.weight = 1;
         buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

         // background: make a flat gradient slightly darker at the end
         Palette palette = request.palette;
         int endColor = palette.gradientEnd;
         int startColor = palette.gradientStart;
         // A flat palette would give no visible gradient, so the end color is derived at 95% of
         // each channel, keeping the start color's alpha. For example, 0xFFD8D8D8 becomes
         // 0xFFCDCDCD: each channel goes from 216 to 205.
         if (endColor == startColor) {
            double red = startColor & 0xff0000;
            double green = startColor & 0xff00;
            double blue = startColor & 0xff;
            // Each channel stays in its own byte position while scaled as a double. Masking after
            // the int cast drops the fractional low bits that fall into the channel below.
            endColor = (int) (blue * 0.95) & 0xff
                  | (~0xffffff & startColor | 0xff0000 & (int) (red * 0.95) | 0xff00 & (int) (green * 0.95));
         }
         // The start color is passed unchanged. Only the end color may have been darkened above.
         HatchDrawable background = new HatchDrawable(request.palette.gradientStart, endColor) {
            Path curve;
            final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
               curvePaint.setColor(request.palette.strokeColor);
            }

            @Override
            public void draw(Canvas canvas) {
               // Fills the whole canvas with the inherited paint and then draws the curve on top.
               // curve must already have been built by setBounds, since it starts null.
               canvas.drawPaint(paint);
               canvas.drawPath(curve, curvePaint);
            }

            @Override
            public void setBounds(int left, int top, int right, int bottom) {
               super.setBounds(left, top, right, bottom);
               // The path is rebuilt from scratch on each bounds change, so it always matches the
               // current size.
               curve = new Path();
               float leftEdge = left;
               float bottomEdge = bottom;
               curve.moveTo(leftEdge, bottomEdge);
               float rightEdge = right;
               // The oval extends 30 scaled units past each side and from 50 above the top down to
               // two thirds of the height. A sweep from 180 to -180 degrees runs through its
               // lowest point. The arc therefore dips to two thirds of the height in the middle,
               // and the region below it to the bottom edge is filled with strokeColor.
               curve.arcTo(new RectF(leftEdge - scaler.toPxScaled(30), top - scaler.toPxScaled(50),
                           scaler.toPxScaled(30) + rightEdge, (bottom - top) * 2 / 3 + top),
                     180, -180);
               // These two lines close the shape along the right and bottom edges back to the
               // start at the bottom-left corner.
               curve.lineTo(rightEdge, bottomEdge);
               curve.lineTo(leftEdge, bottomEdge);
            }
         };

         // assembly
         LinearLayout container = new LinearLayout(context);
         container.setGravity(Gravity.CENTER);
         container.setOrientation(LinearLayout.VERTICAL);
         CompatBase.getInstance().setViewBackground(container, background);
         container.setPadding(padding, verticalPadding, padding, verticalPadding);
         container.addView(title, titleLayoutParams);
         container.addView(body, buttonLayoutParams);
         return wrapClickable(container, body, button);
      }

   }

   /**
    * A full-width card that uses the request palette, a large arrow button flush with the card's
    * right edge, and non-compact, regular-weight text.
    */
   public static class PlainBannerRenderer extends BannerRenderer {

      public PlainBannerRenderer() {
         super(true);
      }

      @Override
      public View render(Context context, BannerRequest request) {
         // A 320 by 50 reference is used by all card-style BannerRenderers.
         Scaler scaler = request.fitScale(320, 50);
         Palette palette = request.palette;
         final int height = scaler.toPx(60);
         final int padding = scaler.toPx(12);
         ShapeDrawable shapeDrawable = createArrowIcon(palette.textColor, scaler);
         // The third color is darken(fillColor), so the button's second state is two thirds as
         // bright as its fill.
         Drawable drawable = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, darken(palette.fillColor), scaler.toPx(1), 0);
         GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
               new int[]{ palette.gradientStart, palette.gradientEnd });
         // A buttonMargin of 0 makes the button row match the card height, and the button is
         // toPx(60) by toPx(50) with toPx(12) icon padding.
         return buildCard(context, request, scaler, palette, shapeDrawable, drawable, height, padding, 0,
               false, false, gradientDrawable);
      }

   }

   /**
    * Ignores request.palette and uses a fixed dark palette. The button and the card background are
    * vertical gradients that track the drawable's size.
    */
   public static class GradientBannerRenderer extends BannerRenderer {

      @Override
      public View render(Context context, BannerRequest request) {
         Scaler scaler = request.fitScale(320, 50);
         // Uses the seven-color constructor, so strokeColor stays zero; buildCard never reads it.
         Palette palette = new Palette(0xFF232323, 0xFF333333, 0xFFFFFFFF, 0xFF2066DF, 0xFF2066DF, 0xFF2670E8, 0xFFFFFFFF);
         final int row = scaler.toPx(50);
         final int width = scaler.toPx(12);
         ShapeDrawable shapeDrawable = createArrowIcon(palette.textColor, scaler);

         ShapeDrawable base = new ShapeDrawable(new RectShape());
         // ShapeDrawable calls resize whenever its size changes, so each gradient always spans
         // from 0 to the current height. The stops at 0, 2%, 4%, 80% and 100% give a thin band at
         // the top and a darker edge at the bottom.
         base.setShaderFactory(new ShapeDrawable.ShaderFactory() {

            @Override
            public Shader resize(int width, int height) {
               int[] colors = new int[]{ 0xFF598E10, 0xFF9EC268, 0xFF80AF3F, 0xFF80AF3F, 0xFF598E10 };
               float[] positions = new float[]{ 0.0f, 0.02f, 0.04f, 0.8f, 1.0f };
               return new LinearGradient(0f, 0f, 0f, height, colors, positions, Shader.TileMode.CLAMP);
            }

         });

         Drawable warp = h.g.b.d.d.o.c_2.w(base);
         // This second gradient becomes the whole card's background, passed as the last argument
         // of buildCard.
         ShapeDrawable base2 = new ShapeDrawable(new RectShape());
         base2.setShaderFactory(new ShapeDrawable.ShaderFactory() {

            @Override
            public Shader resize(int width, int height) {
               int[] colors = new int[]{ 0xFF242424, 0xFF676868, 0xFF3D3E3E, 0xFF3D3E3E, 0xFF242424 };
               float[] positions = new float[]{ 0f, 0.02f, 0.04f, 0.8f, 1f };
               return new LinearGradient(0f, 0f, 0f, height, colors, positions, Shader.TileMode.CLAMP);
            }

         });
         // Here the width argument is icon padding of toPx(12). The button is toPx(50) square with
         // no margin, and the title is bold.
         return buildCard(context, request, scaler, palette, shapeDrawable, warp, row, width, 0, false, true, base2);
      }

   }

   /**
    * A compact card with a fixed dark palette and a downward arrow icon. Its button is inset from
    * the card edges by a margin.
    */
   public static class ArrowBannerRenderer extends BannerRenderer {

      @Override
      public View render(Context context, BannerRequest request) {
         Scaler scaler = request.fitScale(320, 50);
         // The same fixed palette as GradientBannerRenderer, so request.palette has no effect here
         // either.
         Palette palette = new Palette(0xFF232323, 0xFF333333, 0xFFFFFFFF, 0xFF2066DF, 0xFF2066DF, 0xFF2670E8, 0xFFFFFFFF);
         final int height = scaler.toPx(50);
         final int width = scaler.toPx(4);
         final int padding = scaler.toPx(4);
         final int textColor = palette.textColor;

         Path path = new Path();
         // The arrow is in a 38 by 38 unit space: a shaft from x 14 to 23 running from y 7 to 19,
         // then a head from x 9 to 29 ending at the tip (19, 30).
         path.moveTo(14, 7);
         path.lineTo(23, 7);
         path.lineTo(23, 19);
         path.lineTo(29, 19);
         path.lineTo(19, 30);
         path.lineTo(9, 19);
         path.lineTo(14, 19);
         path.close();

         // PathShape maps the 38-unit space onto the bounds, and the intrinsic size below is
         // toPx(48).
         PathShape pathShape = new PathShape(path, 38, 38);
         ShapeDrawable shapeDrawable = new ShapeDrawable(pathShape);
         shapeDrawable.setIntrinsicHeight(scaler.toPx(48));
         shapeDrawable.setIntrinsicWidth(scaler.toPx(48));
         shapeDrawable.getPaint().setColor(textColor);

         Drawable drawable = h.g.b.d.d.o.c_2.v(palette.borderColor, palette.fillColor, darken(palette.fillColor), scaler.toPx(1), 0);
         GradientDrawable fill = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
               new int[] { palette.gradientStart, palette.gradientEnd });

         // A buttonMargin of toPx(4) makes the row wrap its height and shrinks the button to about
         // toPx(42) square. The compact flag gives a 13-unit title and a two-line body, and the
         // title is bold.
         return buildCard(context, request, scaler, palette, shapeDrawable, drawable, height, width, padding,
               true, true, fill);
      }

   }

   /**
    * Shows only the banner image from request.imageUrl. The returned view has no text, and the
    * ad's click listener is attached only after the loader's callback runs.
    */
   public static class ImageBannerRenderer extends BannerRenderer {

      @Override
      public View render(Context context, BannerRequest request) {
         ImageView view = new ImageView(context);
         ImageLoader instance = ImageLoader.getInstance();
         String imageUrl = request.imageUrl;
         // The load call is made while holding the ImageLoader singleton's monitor.
         synchronized (instance) {
            instance.load(view, imageUrl, 0, true, false, new ResultCallback() {

               @Override
               public void accept(Object o) {
                  Bitmap input = (Bitmap) o;
                  ImageView imageView = view;
                  // The listener is set in the result callback, so the view does not react to
                  // clicks until the loader reports a result.
                  imageView.setOnClickListener(request.content.clickListener);
               }

            }, null);
         }
         // Returned straight away; the image and click behavior arrive later through the callback.
         return view;
      }

   }

}
