/*
 * Holds fifteen public int constants in name order, with values rising from 2130837504 to
 * 2130837545. Eleven have constant initializers that javac copies into the classes reading them;
 * the four blank finals are set in the static block, so they are read at run time and cannot be
 * switch case labels.
 */
package k.d.a.a;

public final class a {
  public static final int design_appbar_state_list_animator = 2130837504;
  public static final int design_fab_hide_motion_spec;
  public static final int design_fab_show_motion_spec;
  public static final int mtrl_btn_state_list_anim = 2130837534;
  public static final int mtrl_btn_unelevated_state_list_anim = 2130837535;
  public static final int mtrl_card_state_list_anim = 2130837536;
  public static final int mtrl_chip_state_list_anim = 2130837537;
  public static final int mtrl_extended_fab_change_size_motion_spec = 2130837538;
  public static final int mtrl_extended_fab_hide_motion_spec = 2130837539;
  public static final int mtrl_extended_fab_show_motion_spec = 2130837540;
  public static final int mtrl_extended_fab_state_list_animator = 2130837541;
  public static final int mtrl_fab_hide_motion_spec = 2130837542;
  public static final int mtrl_fab_show_motion_spec = 2130837543;
  public static final int mtrl_fab_transformation_sheet_collapse_spec;
  public static final int mtrl_fab_transformation_sheet_expand_spec;

  static {
    // These take the two values after 2130837504; the other two static-block fields take
    // 2130837544 and 2130837545, after mtrl_fab_show_motion_spec.
    design_fab_hide_motion_spec = 2130837505;
    design_fab_show_motion_spec = 2130837506;
    mtrl_fab_transformation_sheet_collapse_spec = 2130837544;
    mtrl_fab_transformation_sheet_expand_spec = 2130837545;
  }
}
