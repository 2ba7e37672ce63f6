package com.github.AAChartModel.AAChartCore;

/** @noinspection ALL, unused */
public final class R {
  private R() {}

  public static final class attr {
    public static final int currentLineHighlightedTextColor = 2130968890;

    public static final int currentLineTextColor = 2130968891;

    public static final int currentLineTextSize = 2130968892;

    public static final int enableDragging = 2130968952;

    public static final int enableParticleEffect = 2130968953;

    public static final int enablePreviousLines = 2130968954;

    public static final int enableUpcomingLines = 2130968955;

    public static final int labelWhenNoLyrics = 2130969159;

    public static final int lineSpacing = 2130969237;

    public static final int paddingTop = 2130969368;

    public static final int previousLineTextColor = 2130969438;

    public static final int startOfVerseIndicatorColor = 2130969603;

    public static final int startOfVerseIndicatorPaddingTop = 2130969604;

    public static final int startOfVerseIndicatorRadius = 2130969605;

    public static final int textGravity = 2130969703;

    public static final int textSize = 2130969706;

    public static final int upcomingLineTextColor = 2130969856;

    public static final int hitScoreThreshold = 2130969050;

    public static final int initialScore = 2130969080;

    public static final int movingPixelsPerMs = 2130969330;

    public static final int offProgressTimeThreshold = 2130969353;

    public static final int pitchIndicatorColor = 2130969424;

    public static final int pitchIndicatorRadius = 2130969425;

    public static final int pitchStickHeight = 2130969426;

    public static final int pitchStickHighlightedColor = 2130969427;

    public static final int startPointHorizontalBias = 2130969606;

    private attr() {}
  }

  public static final class color {
    public static final int default_popular_color = 2131100458;
    public static final int highlighted_text_color = 2131100529;
    public static final int leading_lines_color = 2131100542;
    public static final int local_pitch_indicator_color = 2131100547;
    public static final int local_pitch_indicator_emitter_color = 2131100548;
    public static final int overpast_wall_end_color = 2131100697;
    public static final int overpast_wall_start_color = 2131100698;
    public static final int pitch_stick_highlighted_color = 2131100748;

    public static final int previous_text_color = 2131100751;

    public static final int upcoming_text_color = 2131100898;

    private color() {}
  }

  public static final class dimen {
    public static final int current_text_size = 2131165301;

    public static final int line_spacing = 2131165389;

    public static final int local_pitch_indicator_radius = 2131165390;

    public static final int normal_text_size = 2131165541;

    public static final int padding_top = 2131165557;

    public static final int pitch_stick_height = 2131165565;

    public static final int start_of_verse_indicator_padding_top = 2131165567;

    public static final int start_of_verse_indicator_radius = 2131165568;

    private dimen() {}
  }

  public static final class drawable {
    public static final int star1 = 2131232366;
    public static final int star2 = 2131232367;
    public static final int star3 = 2131232368;
    public static final int star4 = 2131232369;
    public static final int star5 = 2131232370;
    public static final int star6 = 2131232371;
    public static final int star7 = 2131232372;
    public static final int star8 = 2131232373;

    private drawable() {}
  }

  public static final class id {
    public static final int center = 2131362134;

    public static final int left = 2131363286;

    public static final int right = 2131364193;

    private id() {}
  }

  public static final class string {
    public static final int no_lyrics_label = 2131887195;

    private string() {}
  }

  public static final class styleable {
    public static final int LyricsView_currentLineHighlightedTextColor = 0;

    public static final int LyricsView_currentLineTextColor = 1;

    public static final int LyricsView_currentLineTextSize = 2;

    public static final int LyricsView_enableDragging = 3;

    public static final int LyricsView_enablePreviousLines = 4;

    public static final int LyricsView_enableUpcomingLines = 5;

    public static final int LyricsView_labelWhenNoLyrics = 6;

    public static final int LyricsView_lineSpacing = 7;

    public static final int LyricsView_paddingTop = 8;

    public static final int LyricsView_previousLineTextColor = 9;

    public static final int LyricsView_startOfVerseIndicatorColor = 10;

    public static final int LyricsView_startOfVerseIndicatorPaddingTop = 11;

    public static final int LyricsView_startOfVerseIndicatorRadius = 12;

    public static final int LyricsView_textGravity = 13;

    public static final int LyricsView_textSize = 14;

    public static final int LyricsView_upcomingLineTextColor = 15;

    public static final int ScoringView_enableParticleEffect = 0;

    public static final int ScoringView_hitScoreThreshold = 1;

    public static final int ScoringView_initialScore = 2;

    public static final int ScoringView_movingPixelsPerMs = 3;

    public static final int ScoringView_offProgressTimeThreshold = 4;

    public static final int ScoringView_pitchIndicatorColor = 5;

    public static final int ScoringView_pitchIndicatorRadius = 6;

    public static final int ScoringView_pitchStickHeight = 7;

    public static final int ScoringView_pitchStickHighlightedColor = 8;

    public static final int ScoringView_startPointHorizontalBias = 9;

    public static final int[] LyricsView = {
      2130968890,
      2130968891,
      2130968892,
      2130968952,
      2130968954,
      2130968955,
      2130969159,
      2130969237,
      2130969368,
      2130969438,
      2130969603,
      2130969604,
      2130969605,
      2130969703,
      2130969706,
      2130969856
    };
    public static final int[] ScoringView = {
      2130968953,
      2130969050,
      2130969080,
      2130969330,
      2130969353,
      2130969424,
      2130969425,
      2130969426,
      2130969427,
      2130969606
    };

    private styleable() {}
  }
}
