package am.widget.drawableratingbar;

public final class R {
   private R() {}

   public static final class styleable {
      private styleable() {}

      public static final int[] DrawableRatingBar = new int[]{2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894};
      public static final int DrawableRatingBar_drbDrawablePadding = 0;
      public static final int DrawableRatingBar_drbGravity = 1;
      public static final int DrawableRatingBar_drbManually = 2;
      public static final int DrawableRatingBar_drbMax = 3;
      public static final int DrawableRatingBar_drbMin = 4;
      public static final int DrawableRatingBar_drbOnlyItemTouchable = 5;
      public static final int DrawableRatingBar_drbProgressDrawable = 6;
      public static final int DrawableRatingBar_drbRating = 7;
      public static final int DrawableRatingBar_drbSecondaryProgress = 8;
   }

   public static final class id {
      private id() {}

      public static final int bottom = 2131296417;
      public static final int center = 2131296498;
      public static final int center_horizontal = 2131296501;
      public static final int center_vertical = 2131296502;
      public static final int left = 2131296881;
      public static final int right = 2131297502;
      public static final int top = 2131297714;
   }

   public static final class attr {
      private attr() {}

      public static final int drbDrawablePadding = 2130968886;
      public static final int drbGravity = 2130968887;
      public static final int drbManually = 2130968888;
      public static final int drbMax = 2130968889;
      public static final int drbMin = 2130968890;
      public static final int drbOnlyItemTouchable = 2130968891;
      public static final int drbProgressDrawable = 2130968892;
      public static final int drbRating = 2130968893;
      public static final int drbSecondaryProgress = 2130968894;
   }
}
