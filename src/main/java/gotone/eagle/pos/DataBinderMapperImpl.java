/*
 * Resolves Android data binding for this app's layouts. Given a layout resource id and an inflated
 * root view, getDataBinder picks the matching binding class and constructs it. It works in two
 * steps: INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local index, then a switch
 * on that index checks the root view's tag against the one string each layout accepts. getLayoutId
 * runs the reverse path, from a tag string back to a resource id, and convertBrIdToString turns a
 * binding variable id into its name; both read tables held in nested holder classes.
 * collectDependencies hands back the mappers of library modules so that layouts not owned here can
 * be resolved elsewhere. All state is static, filled once in class initializers, and nothing in
 * this class writes to it afterwards.
 */
package gotone.eagle.pos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.databinding.ActivityBindCardBindingImpl;
import gotone.eagle.pos.databinding.ActivityCardOperationBindingImpl;
import gotone.eagle.pos.databinding.ActivityCashierRootBindingImpl;
import gotone.eagle.pos.databinding.ActivityLoginBindingImpl;
import gotone.eagle.pos.databinding.ActivityLoginGunFilterBindingImpl;
import gotone.eagle.pos.databinding.ActivityMainBindingImpl;
import gotone.eagle.pos.databinding.ActivityNetCheckBindingImpl;
import gotone.eagle.pos.databinding.ActivityOpenCardBindingImpl;
import gotone.eagle.pos.databinding.ActivityRechargeBindingImpl;
import gotone.eagle.pos.databinding.CommonTitleBindingImpl;
import gotone.eagle.pos.databinding.DialogChangePswBindingImpl;
import gotone.eagle.pos.databinding.DialogCheckImgCodeBindingImpl;
import gotone.eagle.pos.databinding.DialogCheckSmsCodeBindingImpl;
import gotone.eagle.pos.databinding.DialogCommonAlertBindingImpl;
import gotone.eagle.pos.databinding.DialogInputDialogBindingImpl;
import gotone.eagle.pos.databinding.DialogLoadingBindingImpl;
import gotone.eagle.pos.databinding.DialogLoadingCheckNetBindingImpl;
import gotone.eagle.pos.databinding.FragmentBindCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentBindReadCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentBindSelectCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentCashierWxCodeBindingImpl;
import gotone.eagle.pos.databinding.FragmentChangePasswordBindingImpl;
import gotone.eagle.pos.databinding.FragmentChangePswSendBindingImpl;
import gotone.eagle.pos.databinding.FragmentCouponListBindingImpl;
import gotone.eagle.pos.databinding.FragmentCouponSelectBindingImpl;
import gotone.eagle.pos.databinding.FragmentEditChannelBindingImpl;
import gotone.eagle.pos.databinding.FragmentForgetPswBindingImpl;
import gotone.eagle.pos.databinding.FragmentGoodsListBindingImpl;
import gotone.eagle.pos.databinding.FragmentMainBindingImpl;
import gotone.eagle.pos.databinding.FragmentOilCardListBindingImpl;
import gotone.eagle.pos.databinding.FragmentOpenCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentOrderDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentOrderListBindingImpl;
import gotone.eagle.pos.databinding.FragmentOrderPayBindingImpl;
import gotone.eagle.pos.databinding.FragmentOrderRetundDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentOrderSearchListBindingImpl;
import gotone.eagle.pos.databinding.FragmentOrderShopPayBindingImpl;
import gotone.eagle.pos.databinding.FragmentPayDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentPayMixBindingImpl;
import gotone.eagle.pos.databinding.FragmentPayMixDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentPayMixOilDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentPrintSettingCoupletBindingImpl;
import gotone.eagle.pos.databinding.FragmentPrintSettingPayTypeBindingImpl;
import gotone.eagle.pos.databinding.FragmentReadCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentRechargeOtherBindingImpl;
import gotone.eagle.pos.databinding.FragmentRechargePayBindingImpl;
import gotone.eagle.pos.databinding.FragmentRechargeRootBindingImpl;
import gotone.eagle.pos.databinding.FragmentRechargeUserEmptyBindingImpl;
import gotone.eagle.pos.databinding.FragmentRefundDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentScanCouponBindingImpl;
import gotone.eagle.pos.databinding.FragmentScanCouponListBindingImpl;
import gotone.eagle.pos.databinding.FragmentScanShopBindingImpl;
import gotone.eagle.pos.databinding.FragmentSelectCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentSelectCardRechargeBindingImpl;
import gotone.eagle.pos.databinding.FragmentSelectCardUserInfoBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingOtherBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingPayTypeDragBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingPrintBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingPswBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingSpeakEditBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingSpeakSwitchBindingImpl;
import gotone.eagle.pos.databinding.FragmentSettingSystemBindingImpl;
import gotone.eagle.pos.databinding.FragmentShiftBindingImpl;
import gotone.eagle.pos.databinding.FragmentShiftDetailBindingImpl;
import gotone.eagle.pos.databinding.FragmentShiftTypeRecycBindingImpl;
import gotone.eagle.pos.databinding.FragmentSuccessOpenCardBindingImpl;
import gotone.eagle.pos.databinding.FragmentSuccessOrderPayBindingImpl;
import gotone.eagle.pos.databinding.FragmentTabCashBindingImpl;
import gotone.eagle.pos.databinding.FragmentTabHomeBindingImpl;
import gotone.eagle.pos.databinding.FragmentTabOrderBindingImpl;
import gotone.eagle.pos.databinding.FragmentTabSettingBindingImpl;
import gotone.eagle.pos.databinding.FragmentUserLoginBindingImpl;
import gotone.eagle.pos.databinding.FragmentZxlCaptureBindingImpl;
import gotone.eagle.pos.databinding.IncludeEditShopBindingImpl;
import gotone.eagle.pos.databinding.ItemCardConsumeBindingImpl;
import gotone.eagle.pos.databinding.ItemCardRechargeBindingImpl;
import gotone.eagle.pos.databinding.ItemCardTempBindingImpl;
import gotone.eagle.pos.databinding.ItemCardTypeBindingImpl;
import gotone.eagle.pos.databinding.ItemCashierPayTypeBindingImpl;
import gotone.eagle.pos.databinding.ItemChannelEditBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonHeight45BindingImpl;
import gotone.eagle.pos.databinding.ItemCommonLineBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonRadiusBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonSelectBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonSpaceBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonTextMidBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonTextNormalBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonTextRight4BindingImpl;
import gotone.eagle.pos.databinding.ItemCommonTextRightBindingImpl;
import gotone.eagle.pos.databinding.ItemCommonTextTitleBindingImpl;
import gotone.eagle.pos.databinding.ItemCouponPayBindingImpl;
import gotone.eagle.pos.databinding.ItemCouponRechargeBindingImpl;
import gotone.eagle.pos.databinding.ItemDashViewBindingImpl;
import gotone.eagle.pos.databinding.ItemGoodsScanBindingImpl;
import gotone.eagle.pos.databinding.ItemGoodsShopBindingImpl;
import gotone.eagle.pos.databinding.ItemHomeMenuBindingImpl;
import gotone.eagle.pos.databinding.ItemHomeOrderOilBindingImpl;
import gotone.eagle.pos.databinding.ItemLayoutRefundDetailBindingImpl;
import gotone.eagle.pos.databinding.ItemLayoutRefundDetailBottomBindingImpl;
import gotone.eagle.pos.databinding.ItemLoginGunFilterBindingImpl;
import gotone.eagle.pos.databinding.ItemMixPayBindingImpl;
import gotone.eagle.pos.databinding.ItemNetCheckDetailBindingImpl;
import gotone.eagle.pos.databinding.ItemOrderDetailActivityBindingImpl;
import gotone.eagle.pos.databinding.ItemOrderDetailRechargeActivityBindingImpl;
import gotone.eagle.pos.databinding.ItemOrderOilBindingImpl;
import gotone.eagle.pos.databinding.ItemPayTypeDragBindingImpl;
import gotone.eagle.pos.databinding.ItemPayTypeSwitchBindingImpl;
import gotone.eagle.pos.databinding.ItemPaytypeMoreBindingImpl;
import gotone.eagle.pos.databinding.ItemPrintCoupletBindingImpl;
import gotone.eagle.pos.databinding.ItemRechargePayTypeBindingImpl;
import gotone.eagle.pos.databinding.ItemScanCouponBindingImpl;
import gotone.eagle.pos.databinding.ItemShiftListBindingImpl;
import gotone.eagle.pos.databinding.ItemShiftSettingBindingImpl;
import gotone.eagle.pos.databinding.ItemShiftSettingChooseBindingImpl;
import gotone.eagle.pos.databinding.ItemShiftTextBindingImpl;
import gotone.eagle.pos.databinding.ItemShiftTextCountBindingImpl;
import gotone.eagle.pos.databinding.ItemShiftTextTwoBindingImpl;
import gotone.eagle.pos.databinding.ItemShopImgBindingImpl;
import gotone.eagle.pos.databinding.ItemShopImgTextBindingImpl;
import gotone.eagle.pos.databinding.ItemSpeakDemoListBindingImpl;
import gotone.eagle.pos.databinding.ItemSpeakEditBindingImpl;
import gotone.eagle.pos.databinding.ItemTextTextDiscountBindingImpl;
import gotone.eagle.pos.databinding.ItemTextTextRechargeCouponBindingImpl;
import gotone.eagle.pos.databinding.ItemVipPhoneBindingImpl;
import gotone.eagle.pos.databinding.MultiItemOrderDetailTopBindingImpl;
import gotone.eagle.pos.databinding.MultiItemOrderDetailTopShopBindingImpl;
import gotone.eagle.pos.databinding.MultiItemRoundEndBindingImpl;
import gotone.eagle.pos.databinding.MultiItemRoundTopBindingImpl;
import gotone.eagle.pos.databinding.PopItemSelectBindingImpl;
import gotone.eagle.pos.databinding.SingleHeaderShiftBindingImpl;
import gotone.eagle.pos.databinding.ViewStubCardPayBindingImpl;
import gotone.eagle.pos.databinding.ViewStubCashChangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every answer comes from the static tables and any two instances
 * behave the same. The lookups agree only if every layout appears under the same name in four
 * places: the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and
 * InnerLayoutIdLookup. A layout missing from any one of them resolves in one direction but not the
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run densely from 1 to 132, one per layout. Zero is never assigned, and that
   * matters: SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder reads a
   * result of 0 as "not one of this module's layouts". A new layout must take an unused positive
   * number and be added to the table, the switch and the tag map together.
   */
  private static final int LAYOUT_ACTIVITYBINDCARD = 1;

  /**
   * These constants are private and serve only as table values and case labels inside this class.
   * Any number can be moved as long as it stays positive and unique and the table entry and the
   * case label move with it. Two layouts sharing a number would not compile, because duplicate
   * case labels are rejected.
   */
  private static final int LAYOUT_ACTIVITYCARDOPERATION = 2;

  private static final int LAYOUT_ACTIVITYCASHIERROOT = 3;

  /**
   * activity_login is 4 and activity_login_gun_filter is 5. Numbers follow the alphabetical order
   * of the layout names, so here the shorter name, a prefix of the longer one, gets the lower
   * number. The order has no effect on behaviour; it only keeps the lists easy to compare.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYLOGINGUNFILTER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNETCHECK = 7;

  private static final int LAYOUT_ACTIVITYOPENCARD = 8;

  private static final int LAYOUT_ACTIVITYRECHARGE = 9;

  /**
   * common_title sits at 10, between activity_recharge at 9 and dialog_change_psw at 11. This
   * shows that indices follow the sorted layout names rather than any grouping by kind of screen.
   */
  private static final int LAYOUT_COMMONTITLE = 10;

  /**
   * The dialog_ layouts take the range 11 to 17, from dialog_change_psw to
   * dialog_loading_check_net.
   */
  private static final int LAYOUT_DIALOGCHANGEPSW = 11;

  private static final int LAYOUT_DIALOGCHECKIMGCODE = 12;

  private static final int LAYOUT_DIALOGCHECKSMSCODE = 13;

  private static final int LAYOUT_DIALOGCOMMONALERT = 14;

  private static final int LAYOUT_DIALOGINPUTDIALOG = 15;

  private static final int LAYOUT_DIALOGLOADING = 16;

  /**
   * dialog_loading is 16 and dialog_loading_check_net is 17. They are two separate layouts with
   * separate bindings, even though one name starts with the other.
   */
  private static final int LAYOUT_DIALOGLOADINGCHECKNET = 17;

  /**
   * The fragment_ layouts take the widest block, 18 through 73. The numbers carry no meaning
   * beyond being unique and positive.
   */
  private static final int LAYOUT_FRAGMENTBINDCARD = 18;

  private static final int LAYOUT_FRAGMENTBINDREADCARD = 19;

  private static final int LAYOUT_FRAGMENTBINDSELECTCARD = 20;

  private static final int LAYOUT_FRAGMENTCASHIERWXCODE = 21;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTCHANGEPSWSEND = 23;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 24;

  private static final int LAYOUT_FRAGMENTCOUPONSELECT = 25;

  private static final int LAYOUT_FRAGMENTEDITCHANNEL = 26;

  private static final int LAYOUT_FRAGMENTFORGETPSW = 27;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 28;

  private static final int LAYOUT_FRAGMENTMAIN = 29;

  private static final int LAYOUT_FRAGMENTOILCARDLIST = 30;

  private static final int LAYOUT_FRAGMENTOPENCARD = 31;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 32;

  private static final int LAYOUT_FRAGMENTORDERLIST = 33;

  private static final int LAYOUT_FRAGMENTORDERPAY = 34;

  /**
   * The constant mirrors the layout name fragment_order_retund_detail exactly. The table entry,
   * the tag string and the tag map use the same spelling, so renaming the layout means changing
   * all four places together.
   */
  private static final int LAYOUT_FRAGMENTORDERRETUNDDETAIL = 35;

  private static final int LAYOUT_FRAGMENTORDERSEARCHLIST = 36;

  private static final int LAYOUT_FRAGMENTORDERSHOPPAY = 37;

  private static final int LAYOUT_FRAGMENTPAYDETAIL = 38;

  private static final int LAYOUT_FRAGMENTPAYMIX = 39;

  private static final int LAYOUT_FRAGMENTPAYMIXDETAIL = 40;

  private static final int LAYOUT_FRAGMENTPAYMIXOILDETAIL = 41;

  private static final int LAYOUT_FRAGMENTPRINTSETTINGCOUPLET = 42;

  private static final int LAYOUT_FRAGMENTPRINTSETTINGPAYTYPE = 43;

  private static final int LAYOUT_FRAGMENTREADCARD = 44;

  private static final int LAYOUT_FRAGMENTRECHARGEOTHER = 45;

  private static final int LAYOUT_FRAGMENTRECHARGEPAY = 46;

  private static final int LAYOUT_FRAGMENTRECHARGEROOT = 47;

  private static final int LAYOUT_FRAGMENTRECHARGEUSEREMPTY = 48;

  private static final int LAYOUT_FRAGMENTREFUNDDETAIL = 49;

  private static final int LAYOUT_FRAGMENTSCANCOUPON = 50;

  private static final int LAYOUT_FRAGMENTSCANCOUPONLIST = 51;

  private static final int LAYOUT_FRAGMENTSCANSHOP = 52;

  private static final int LAYOUT_FRAGMENTSELECTCARD = 53;

  private static final int LAYOUT_FRAGMENTSELECTCARDRECHARGE = 54;

  private static final int LAYOUT_FRAGMENTSELECTCARDUSERINFO = 55;

  private static final int LAYOUT_FRAGMENTSETTINGOTHER = 56;

  private static final int LAYOUT_FRAGMENTSETTINGPAYTYPEDRAG = 57;

  private static final int LAYOUT_FRAGMENTSETTINGPRINT = 58;

  private static final int LAYOUT_FRAGMENTSETTINGPSW = 59;

  private static final int LAYOUT_FRAGMENTSETTINGSPEAKEDIT = 60;

  private static final int LAYOUT_FRAGMENTSETTINGSPEAKSWITCH = 61;

  private static final int LAYOUT_FRAGMENTSETTINGSYSTEM = 62;

  private static final int LAYOUT_FRAGMENTSHIFT = 63;

  private static final int LAYOUT_FRAGMENTSHIFTDETAIL = 64;

  private static final int LAYOUT_FRAGMENTSHIFTTYPERECYC = 65;

  private static final int LAYOUT_FRAGMENTSUCCESSOPENCARD = 66;

  private static final int LAYOUT_FRAGMENTSUCCESSORDERPAY = 67;

  private static final int LAYOUT_FRAGMENTTABCASH = 68;

  private static final int LAYOUT_FRAGMENTTABHOME = 69;

  private static final int LAYOUT_FRAGMENTTABORDER = 70;

  private static final int LAYOUT_FRAGMENTTABSETTING = 71;

  private static final int LAYOUT_FRAGMENTUSERLOGIN = 72;

  private static final int LAYOUT_FRAGMENTZXLCAPTURE = 73;

  /**
   * include_edit_shop has its own index, 74, so it resolves through the same lookup and tag check
   * as any other layout when it is bound on its own.
   */
  private static final int LAYOUT_INCLUDEEDITSHOP = 74;

  /**
   * The item_ layouts fill 75 through 124, the largest run after the fragments.
   */
  private static final int LAYOUT_ITEMCARDCONSUME = 75;

  private static final int LAYOUT_ITEMCARDRECHARGE = 76;

  private static final int LAYOUT_ITEMCARDTEMP = 77;

  private static final int LAYOUT_ITEMCARDTYPE = 78;

  private static final int LAYOUT_ITEMCASHIERPAYTYPE = 79;

  private static final int LAYOUT_ITEMCHANNELEDIT = 80;

  private static final int LAYOUT_ITEMCOMMONHEIGHT45 = 81;

  private static final int LAYOUT_ITEMCOMMONLINE = 82;

  private static final int LAYOUT_ITEMCOMMONRADIUS = 83;

  private static final int LAYOUT_ITEMCOMMONSELECT = 84;

  private static final int LAYOUT_ITEMCOMMONSPACE = 85;

  private static final int LAYOUT_ITEMCOMMONTEXTMID = 86;

  private static final int LAYOUT_ITEMCOMMONTEXTNORMAL = 87;

  private static final int LAYOUT_ITEMCOMMONTEXTRIGHT = 88;

  /**
   * item_common_text_right is 88 and item_common_text_right4 is 89. Each has its own binding
   * class, and the case labels keep them apart even though one name is a prefix of the other.
   */
  private static final int LAYOUT_ITEMCOMMONTEXTRIGHT4 = 89;

  private static final int LAYOUT_ITEMCOMMONTEXTTITLE = 90;

  private static final int LAYOUT_ITEMCOUPONPAY = 91;

  private static final int LAYOUT_ITEMCOUPONRECHARGE = 92;

  private static final int LAYOUT_ITEMDASHVIEW = 93;

  private static final int LAYOUT_ITEMGOODSSCAN = 94;

  private static final int LAYOUT_ITEMGOODSSHOP = 95;

  private static final int LAYOUT_ITEMHOMEMENU = 96;

  private static final int LAYOUT_ITEMHOMEORDEROIL = 97;

  private static final int LAYOUT_ITEMLAYOUTREFUNDDETAIL = 98;

  private static final int LAYOUT_ITEMLAYOUTREFUNDDETAILBOTTOM = 99;

  private static final int LAYOUT_ITEMLOGINGUNFILTER = 100;

  private static final int LAYOUT_ITEMMIXPAY = 101;

  private static final int LAYOUT_ITEMNETCHECKDETAIL = 102;

  private static final int LAYOUT_ITEMORDERDETAILACTIVITY = 103;

  private static final int LAYOUT_ITEMORDERDETAILRECHARGEACTIVITY = 104;

  private static final int LAYOUT_ITEMORDEROIL = 105;

  private static final int LAYOUT_ITEMPAYTYPEDRAG = 106;

  private static final int LAYOUT_ITEMPAYTYPESWITCH = 107;

  /**
   * item_paytype_more is 108, after item_pay_type_switch at 107. In the layout-name order an
   * underscore sorts before the letter t, so the pay_type names come first even though the
   * constant names drop the underscores.
   */
  private static final int LAYOUT_ITEMPAYTYPEMORE = 108;

  private static final int LAYOUT_ITEMPRINTCOUPLET = 109;

  private static final int LAYOUT_ITEMRECHARGEPAYTYPE = 110;

  private static final int LAYOUT_ITEMSCANCOUPON = 111;

  private static final int LAYOUT_ITEMSHIFTLIST = 112;

  private static final int LAYOUT_ITEMSHIFTSETTING = 113;

  private static final int LAYOUT_ITEMSHIFTSETTINGCHOOSE = 114;

  private static final int LAYOUT_ITEMSHIFTTEXT = 115;

  private static final int LAYOUT_ITEMSHIFTTEXTCOUNT = 116;

  private static final int LAYOUT_ITEMSHIFTTEXTTWO = 117;

  private static final int LAYOUT_ITEMSHOPIMG = 118;

  private static final int LAYOUT_ITEMSHOPIMGTEXT = 119;

  private static final int LAYOUT_ITEMSPEAKDEMOLIST = 120;

  private static final int LAYOUT_ITEMSPEAKEDIT = 121;

  private static final int LAYOUT_ITEMTEXTTEXTDISCOUNT = 122;

  private static final int LAYOUT_ITEMTEXTTEXTRECHARGECOUPON = 123;

  private static final int LAYOUT_ITEMVIPPHONE = 124;

  /**
   * The multi_item_ layouts take 125 to 128, followed by pop_item_select, single_header_shift and
   * the two view_stub_ layouts.
   */
  private static final int LAYOUT_MULTIITEMORDERDETAILTOP = 125;

  private static final int LAYOUT_MULTIITEMORDERDETAILTOPSHOP = 126;

  private static final int LAYOUT_MULTIITEMROUNDEND = 127;

  private static final int LAYOUT_MULTIITEMROUNDTOP = 128;

  private static final int LAYOUT_POPITEMSELECT = 129;

  private static final int LAYOUT_SINGLEHEADERSHIFT = 130;

  private static final int LAYOUT_VIEWSTUBCARDPAY = 131;

  /**
   * The highest index, 132, equals the number of layouts. It matches the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWSTUBCASHCHANGE = 132;

  /**
   * Maps each R.layout resource id to its local index. Resource ids are large and scattered, so
   * they are first translated into the dense range 1 to 132 that the switch in getDataBinder uses.
   * The initial capacity of 132 is exactly the number of puts below, so the array does not have to
   * grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(132);

  static {
    // Each put pairs one layout with its constant. A layout left out of this block makes
    // getDataBinder return null for it even though a case exists, because the lookup yields 0 and
    // the switch is skipped. Putting the same resource id twice keeps only the later index, since
    // SparseIntArray.put replaces an existing value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_card, LAYOUT_ACTIVITYBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_operation, LAYOUT_ACTIVITYCARDOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashier_root, LAYOUT_ACTIVITYCASHIERROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_gun_filter, LAYOUT_ACTIVITYLOGINGUNFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_check, LAYOUT_ACTIVITYNETCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_card, LAYOUT_ACTIVITYOPENCARD);
    // common_title maps to 10 here. This is the value the switch later compares against
    // LAYOUT_COMMONTITLE to reach the CommonTitleBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_psw, LAYOUT_DIALOGCHANGEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_img_code, LAYOUT_DIALOGCHECKIMGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_sms_code, LAYOUT_DIALOGCHECKSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_dialog, LAYOUT_DIALOGINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_check_net, LAYOUT_DIALOGLOADINGCHECKNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_card, LAYOUT_FRAGMENTBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_read_card, LAYOUT_FRAGMENTBINDREADCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_select_card, LAYOUT_FRAGMENTBINDSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_wx_code, LAYOUT_FRAGMENTCASHIERWXCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_psw_send, LAYOUT_FRAGMENTCHANGEPSWSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_select, LAYOUT_FRAGMENTCOUPONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_channel, LAYOUT_FRAGMENTEDITCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_psw, LAYOUT_FRAGMENTFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oil_card_list, LAYOUT_FRAGMENTOILCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_card, LAYOUT_FRAGMENTOPENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pay, LAYOUT_FRAGMENTORDERPAY);
    // Pairs the layout spelled fragment_order_retund_detail with 35. R.layout holds it under that
    // same spelling, so this line compiles only while the layout resource keeps that name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_retund_detail, LAYOUT_FRAGMENTORDERRETUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_search_list, LAYOUT_FRAGMENTORDERSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_shop_pay, LAYOUT_FRAGMENTORDERSHOPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_detail, LAYOUT_FRAGMENTPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_mix, LAYOUT_FRAGMENTPAYMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_mix_detail, LAYOUT_FRAGMENTPAYMIXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_mix_oil_detail, LAYOUT_FRAGMENTPAYMIXOILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_setting_couplet, LAYOUT_FRAGMENTPRINTSETTINGCOUPLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_setting_pay_type, LAYOUT_FRAGMENTPRINTSETTINGPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_card, LAYOUT_FRAGMENTREADCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_other, LAYOUT_FRAGMENTRECHARGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_pay, LAYOUT_FRAGMENTRECHARGEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_root, LAYOUT_FRAGMENTRECHARGEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_user_empty, LAYOUT_FRAGMENTRECHARGEUSEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_detail, LAYOUT_FRAGMENTREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_coupon, LAYOUT_FRAGMENTSCANCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_coupon_list, LAYOUT_FRAGMENTSCANCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_shop, LAYOUT_FRAGMENTSCANSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_card, LAYOUT_FRAGMENTSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_card_recharge, LAYOUT_FRAGMENTSELECTCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_card_user_info, LAYOUT_FRAGMENTSELECTCARDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_other, LAYOUT_FRAGMENTSETTINGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_pay_type_drag, LAYOUT_FRAGMENTSETTINGPAYTYPEDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_print, LAYOUT_FRAGMENTSETTINGPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_psw, LAYOUT_FRAGMENTSETTINGPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_speak_edit, LAYOUT_FRAGMENTSETTINGSPEAKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_speak_switch, LAYOUT_FRAGMENTSETTINGSPEAKSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_system, LAYOUT_FRAGMENTSETTINGSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift, LAYOUT_FRAGMENTSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_detail, LAYOUT_FRAGMENTSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_type_recyc, LAYOUT_FRAGMENTSHIFTTYPERECYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_open_card, LAYOUT_FRAGMENTSUCCESSOPENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_order_pay, LAYOUT_FRAGMENTSUCCESSORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_cash, LAYOUT_FRAGMENTTABCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_order, LAYOUT_FRAGMENTTABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_setting, LAYOUT_FRAGMENTTABSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_login, LAYOUT_FRAGMENTUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zxl_capture, LAYOUT_FRAGMENTZXLCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_edit_shop, LAYOUT_INCLUDEEDITSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_consume, LAYOUT_ITEMCARDCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_recharge, LAYOUT_ITEMCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_temp, LAYOUT_ITEMCARDTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_type, LAYOUT_ITEMCARDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashier_pay_type, LAYOUT_ITEMCASHIERPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_edit, LAYOUT_ITEMCHANNELEDIT);
    // The field R.layout.item_common_height45 carries the digits as part of its name. They are not
    // a parameter, and nothing here derives a size from them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_height45, LAYOUT_ITEMCOMMONHEIGHT45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_line, LAYOUT_ITEMCOMMONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_radius, LAYOUT_ITEMCOMMONRADIUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_select, LAYOUT_ITEMCOMMONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_space, LAYOUT_ITEMCOMMONSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text_mid, LAYOUT_ITEMCOMMONTEXTMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text_normal, LAYOUT_ITEMCOMMONTEXTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text_right, LAYOUT_ITEMCOMMONTEXTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text_right4, LAYOUT_ITEMCOMMONTEXTRIGHT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text_title, LAYOUT_ITEMCOMMONTEXTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_pay, LAYOUT_ITEMCOUPONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_recharge, LAYOUT_ITEMCOUPONRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dash_view, LAYOUT_ITEMDASHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_scan, LAYOUT_ITEMGOODSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_shop, LAYOUT_ITEMGOODSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_order_oil, LAYOUT_ITEMHOMEORDEROIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_refund_detail, LAYOUT_ITEMLAYOUTREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_refund_detail_bottom, LAYOUT_ITEMLAYOUTREFUNDDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_gun_filter, LAYOUT_ITEMLOGINGUNFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mix_pay, LAYOUT_ITEMMIXPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net_check_detail, LAYOUT_ITEMNETCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_activity, LAYOUT_ITEMORDERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_recharge_activity, LAYOUT_ITEMORDERDETAILRECHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_oil, LAYOUT_ITEMORDEROIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_type_drag, LAYOUT_ITEMPAYTYPEDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_type_switch, LAYOUT_ITEMPAYTYPESWITCH);
    // R.layout.item_paytype_more maps to 108, which reaches the ItemPaytypeMoreBindingImpl case.
    // The class name follows the layout name's casing, not the constant's.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paytype_more, LAYOUT_ITEMPAYTYPEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_couplet, LAYOUT_ITEMPRINTCOUPLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_pay_type, LAYOUT_ITEMRECHARGEPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_coupon, LAYOUT_ITEMSCANCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_list, LAYOUT_ITEMSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_setting, LAYOUT_ITEMSHIFTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_setting_choose, LAYOUT_ITEMSHIFTSETTINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_text, LAYOUT_ITEMSHIFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_text_count, LAYOUT_ITEMSHIFTTEXTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_text_two, LAYOUT_ITEMSHIFTTEXTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_img, LAYOUT_ITEMSHOPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_img_text, LAYOUT_ITEMSHOPIMGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speak_demo_list, LAYOUT_ITEMSPEAKDEMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speak_edit, LAYOUT_ITEMSPEAKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_text_discount, LAYOUT_ITEMTEXTTEXTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_text_recharge_coupon, LAYOUT_ITEMTEXTTEXTRECHARGECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_phone, LAYOUT_ITEMVIPPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_item_order_detail_top, LAYOUT_MULTIITEMORDERDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_item_order_detail_top_shop, LAYOUT_MULTIITEMORDERDETAILTOPSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_item_round_end, LAYOUT_MULTIITEMROUNDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_item_round_top, LAYOUT_MULTIITEMROUNDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_item_select, LAYOUT_POPITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_header_shift, LAYOUT_SINGLEHEADERSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stub_card_pay, LAYOUT_VIEWSTUBCARDPAY);
    // The last of 132 puts. After this block the table is only read, by the two getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stub_cash_change, LAYOUT_VIEWSTUBCASHCHANGE);
  }

  /**
   * Builds the binding object for a layout with one root view. Example: R.layout.activity_login
   * gives 4, the switch reaches case LAYOUT_ACTIVITYLOGIN, and if the root's tag equals
   * "layout/activity_login_0" an ActivityLoginBindingImpl is constructed over that view. A layout
   * id from another module maps to 0, skips the switch and returns null. A known layout whose root
   * has a null tag, or a different tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for a missing key. That is why no layout
    // constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index means this module owns the layout; anything else falls through to the
    // null return. For foreign layouts the view's tag is never read, so their views need no tag to
    // pass through here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case matches. It is compared with equals
      // against a String literal, so a tag object that is not a String never matches and ends in
      // that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a layout this module owns is a hard error, not a miss. A view whose tag
        // was cleared or never set fails here with a RuntimeException instead of reaching a
        // binding constructor.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: match the exact tag, construct the binding, or throw an
      // exception naming the layout and the tag received. Each case ends in a return or a throw,
      // so no case falls through into the next, and every index the table can yield has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDCARD: {
          // The literal sits on the left of equals, so the call is always made on a non-null
          // String. The accepted tag has the form layout/ plus the layout name plus _0, the same
          // key that InnerLayoutIdLookup maps back to this layout's resource id.
          if ("layout/activity_bind_card_0".equals(tag)) {
            // The component and view are passed unchanged to the binding's constructor. What the
            // binding does with them is decided there, not in this mapper.
            return new ActivityBindCardBindingImpl(component, view);
          }
          // The message includes the received tag. If a view tagged for another layout arrives
          // here, both names appear in the exception, which points straight at the mix-up.
          throw new IllegalArgumentException("The tag for activity_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDOPERATION: {
          if ("layout/activity_card_operation_0".equals(tag)) {
            return new ActivityCardOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHIERROOT: {
          if ("layout/activity_cashier_root_0".equals(tag)) {
            return new ActivityCashierRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashier_root is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix. A view tagged layout/activity_login_gun_filter_0 that
        // reaches this case still fails, even though the tag starts with "layout/activity_login".
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 5 is reached only through R.layout.activity_login_gun_filter. Its tag is the
        // longer sibling of the activity_login tag, and each case accepts only its own.
        case  LAYOUT_ACTIVITYLOGINGUNFILTER: {
          if ("layout/activity_login_gun_filter_0".equals(tag)) {
            return new ActivityLoginGunFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_gun_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETCHECK: {
          if ("layout/activity_net_check_0".equals(tag)) {
            return new ActivityNetCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENCARD: {
          if ("layout/activity_open_card_0".equals(tag)) {
            return new ActivityOpenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        // common_title follows the same rule as the activity layouts. Its tag
        // "layout/common_title_0" is also the key that getLayoutId turns back into
        // R.layout.common_title.
        case  LAYOUT_COMMONTITLE: {
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        // First of the dialog_ cases, 11 through 17. Each builds its binding from the same
        // component and view pair, with no extra setup here.
        case  LAYOUT_DIALOGCHANGEPSW: {
          if ("layout/dialog_change_psw_0".equals(tag)) {
            return new DialogChangePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKIMGCODE: {
          if ("layout/dialog_check_img_code_0".equals(tag)) {
            return new DialogCheckImgCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_img_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKSMSCODE: {
          if ("layout/dialog_check_sms_code_0".equals(tag)) {
            return new DialogCheckSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONALERT: {
          if ("layout/dialog_common_alert_0".equals(tag)) {
            return new DialogCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTDIALOG: {
          if ("layout/dialog_input_dialog_0".equals(tag)) {
            return new DialogInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // Index 17. A view tagged layout/dialog_loading_0 landing here is rejected, because this
        // case accepts only the check_net tag; the two loading layouts never share a binding.
        case  LAYOUT_DIALOGLOADINGCHECKNET: {
          if ("layout/dialog_loading_check_net_0".equals(tag)) {
            return new DialogLoadingCheckNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_check_net is invalid. Received: " + tag);
        }
        // First of the fragment_ cases, 18 through 73. The case order matches the constant
        // numbering, although the switch does not depend on that order.
        case  LAYOUT_FRAGMENTBINDCARD: {
          if ("layout/fragment_bind_card_0".equals(tag)) {
            return new FragmentBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDREADCARD: {
          if ("layout/fragment_bind_read_card_0".equals(tag)) {
            return new FragmentBindReadCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_read_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDSELECTCARD: {
          if ("layout/fragment_bind_select_card_0".equals(tag)) {
            return new FragmentBindSelectCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_select_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHIERWXCODE: {
          if ("layout/fragment_cashier_wx_code_0".equals(tag)) {
            return new FragmentCashierWxCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cashier_wx_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPSWSEND: {
          if ("layout/fragment_change_psw_send_0".equals(tag)) {
            return new FragmentChangePswSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_psw_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONSELECT: {
          if ("layout/fragment_coupon_select_0".equals(tag)) {
            return new FragmentCouponSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCHANNEL: {
          if ("layout/fragment_edit_channel_0".equals(tag)) {
            return new FragmentEditChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPSW: {
          if ("layout/fragment_forget_psw_0".equals(tag)) {
            return new FragmentForgetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSLIST: {
          if ("layout/fragment_goods_list_0".equals(tag)) {
            return new FragmentGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
        }
        // Index 29 for R.layout.fragment_main. Any tag suffix other than _0, for example _1, is
        // rejected with the IllegalArgumentException below, because only the _0 form appears in
        // the literal.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOILCARDLIST: {
          if ("layout/fragment_oil_card_list_0".equals(tag)) {
            return new FragmentOilCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oil_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENCARD: {
          if ("layout/fragment_open_card_0".equals(tag)) {
            return new FragmentOpenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPAY: {
          if ("layout/fragment_order_pay_0".equals(tag)) {
            return new FragmentOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_pay is invalid. Received: " + tag);
        }
        // The tag literal, the binding class FragmentOrderRetundDetailBindingImpl and the error
        // text all keep the retund spelling of the layout name. They must change together if the
        // layout is renamed.
        case  LAYOUT_FRAGMENTORDERRETUNDDETAIL: {
          if ("layout/fragment_order_retund_detail_0".equals(tag)) {
            return new FragmentOrderRetundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_retund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSEARCHLIST: {
          if ("layout/fragment_order_search_list_0".equals(tag)) {
            return new FragmentOrderSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSHOPPAY: {
          if ("layout/fragment_order_shop_pay_0".equals(tag)) {
            return new FragmentOrderShopPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_shop_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYDETAIL: {
          if ("layout/fragment_pay_detail_0".equals(tag)) {
            return new FragmentPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_detail is invalid. Received: " + tag);
        }
        // Index 39. fragment_pay_mix, fragment_pay_mix_detail and fragment_pay_mix_oil_detail have
        // three separate cases; exact tag matching is what keeps the shortest name from capturing
        // the other two.
        case  LAYOUT_FRAGMENTPAYMIX: {
          if ("layout/fragment_pay_mix_0".equals(tag)) {
            return new FragmentPayMixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMIXDETAIL: {
          if ("layout/fragment_pay_mix_detail_0".equals(tag)) {
            return new FragmentPayMixDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_mix_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMIXOILDETAIL: {
          if ("layout/fragment_pay_mix_oil_detail_0".equals(tag)) {
            return new FragmentPayMixOilDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_mix_oil_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTSETTINGCOUPLET: {
          if ("layout/fragment_print_setting_couplet_0".equals(tag)) {
            return new FragmentPrintSettingCoupletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_print_setting_couplet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTSETTINGPAYTYPE: {
          if ("layout/fragment_print_setting_pay_type_0".equals(tag)) {
            return new FragmentPrintSettingPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_print_setting_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADCARD: {
          if ("layout/fragment_read_card_0".equals(tag)) {
            return new FragmentReadCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEOTHER: {
          if ("layout/fragment_recharge_other_0".equals(tag)) {
            return new FragmentRechargeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEPAY: {
          if ("layout/fragment_recharge_pay_0".equals(tag)) {
            return new FragmentRechargePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEROOT: {
          if ("layout/fragment_recharge_root_0".equals(tag)) {
            return new FragmentRechargeRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEUSEREMPTY: {
          if ("layout/fragment_recharge_user_empty_0".equals(tag)) {
            return new FragmentRechargeUserEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_user_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUNDDETAIL: {
          if ("layout/fragment_refund_detail_0".equals(tag)) {
            return new FragmentRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund_detail is invalid. Received: " + tag);
        }
        // fragment_scan_coupon at 50 and fragment_scan_coupon_list at 51 are separate layouts. A
        // view from one cannot be bound through the other's index.
        case  LAYOUT_FRAGMENTSCANCOUPON: {
          if ("layout/fragment_scan_coupon_0".equals(tag)) {
            return new FragmentScanCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCOUPONLIST: {
          if ("layout/fragment_scan_coupon_list_0".equals(tag)) {
            return new FragmentScanCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANSHOP: {
          if ("layout/fragment_scan_shop_0".equals(tag)) {
            return new FragmentScanShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCARD: {
          if ("layout/fragment_select_card_0".equals(tag)) {
            return new FragmentSelectCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCARDRECHARGE: {
          if ("layout/fragment_select_card_recharge_0".equals(tag)) {
            return new FragmentSelectCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCARDUSERINFO: {
          if ("layout/fragment_select_card_user_info_0".equals(tag)) {
            return new FragmentSelectCardUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_card_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGOTHER: {
          if ("layout/fragment_setting_other_0".equals(tag)) {
            return new FragmentSettingOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPAYTYPEDRAG: {
          if ("layout/fragment_setting_pay_type_drag_0".equals(tag)) {
            return new FragmentSettingPayTypeDragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_pay_type_drag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPRINT: {
          if ("layout/fragment_setting_print_0".equals(tag)) {
            return new FragmentSettingPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPSW: {
          if ("layout/fragment_setting_psw_0".equals(tag)) {
            return new FragmentSettingPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPEAKEDIT: {
          if ("layout/fragment_setting_speak_edit_0".equals(tag)) {
            return new FragmentSettingSpeakEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_speak_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPEAKSWITCH: {
          if ("layout/fragment_setting_speak_switch_0".equals(tag)) {
            return new FragmentSettingSpeakSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_speak_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSYSTEM: {
          if ("layout/fragment_setting_system_0".equals(tag)) {
            return new FragmentSettingSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_system is invalid. Received: " + tag);
        }
        // Index 63. The fragment_shift tag does not match views from fragment_shift_detail or
        // fragment_shift_type_recyc, which have cases of their own at 64 and 65.
        case  LAYOUT_FRAGMENTSHIFT: {
          if ("layout/fragment_shift_0".equals(tag)) {
            return new FragmentShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTDETAIL: {
          if ("layout/fragment_shift_detail_0".equals(tag)) {
            return new FragmentShiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTTYPERECYC: {
          if ("layout/fragment_shift_type_recyc_0".equals(tag)) {
            return new FragmentShiftTypeRecycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_type_recyc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSOPENCARD: {
          if ("layout/fragment_success_open_card_0".equals(tag)) {
            return new FragmentSuccessOpenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_open_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSORDERPAY: {
          if ("layout/fragment_success_order_pay_0".equals(tag)) {
            return new FragmentSuccessOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCASH: {
          if ("layout/fragment_tab_cash_0".equals(tag)) {
            return new FragmentTabCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABORDER: {
          if ("layout/fragment_tab_order_0".equals(tag)) {
            return new FragmentTabOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSETTING: {
          if ("layout/fragment_tab_setting_0".equals(tag)) {
            return new FragmentTabSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLOGIN: {
          if ("layout/fragment_user_login_0".equals(tag)) {
            return new FragmentUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
        }
        // The last fragment case, index 73. Its binding class FragmentZxlCaptureBindingImpl takes
        // its name from the layout as written.
        case  LAYOUT_FRAGMENTZXLCAPTURE: {
          if ("layout/fragment_zxl_capture_0".equals(tag)) {
            return new FragmentZxlCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zxl_capture is invalid. Received: " + tag);
        }
        // include_edit_shop resolves like any top-level layout. When it is bound directly, its
        // root must carry "layout/include_edit_shop_0".
        case  LAYOUT_INCLUDEEDITSHOP: {
          if ("layout/include_edit_shop_0".equals(tag)) {
            return new IncludeEditShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_edit_shop is invalid. Received: " + tag);
        }
        // First of the item_ cases, 75 through 124. These are checked exactly like the screens:
        // the root must carry the tag, or the binding is refused.
        case  LAYOUT_ITEMCARDCONSUME: {
          if ("layout/item_card_consume_0".equals(tag)) {
            return new ItemCardConsumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_consume is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDRECHARGE: {
          if ("layout/item_card_recharge_0".equals(tag)) {
            return new ItemCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDTEMP: {
          if ("layout/item_card_temp_0".equals(tag)) {
            return new ItemCardTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDTYPE: {
          if ("layout/item_card_type_0".equals(tag)) {
            return new ItemCardTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHIERPAYTYPE: {
          if ("layout/item_cashier_pay_type_0".equals(tag)) {
            return new ItemCashierPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashier_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELEDIT: {
          if ("layout/item_channel_edit_0".equals(tag)) {
            return new ItemChannelEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_edit is invalid. Received: " + tag);
        }
        // Index 81. The digits in the tag come from the layout name item_common_height45, and the
        // comparison treats them as plain text.
        case  LAYOUT_ITEMCOMMONHEIGHT45: {
          if ("layout/item_common_height45_0".equals(tag)) {
            return new ItemCommonHeight45BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_height45 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLINE: {
          if ("layout/item_common_line_0".equals(tag)) {
            return new ItemCommonLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONRADIUS: {
          if ("layout/item_common_radius_0".equals(tag)) {
            return new ItemCommonRadiusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_radius is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSELECT: {
          if ("layout/item_common_select_0".equals(tag)) {
            return new ItemCommonSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSPACE: {
          if ("layout/item_common_space_0".equals(tag)) {
            return new ItemCommonSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTEXTMID: {
          if ("layout/item_common_text_mid_0".equals(tag)) {
            return new ItemCommonTextMidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text_mid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTEXTNORMAL: {
          if ("layout/item_common_text_normal_0".equals(tag)) {
            return new ItemCommonTextNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text_normal is invalid. Received: " + tag);
        }
        // Index 88. Exact equals keeps item_common_text_right and item_common_text_right4 apart. A
        // tag of layout/item_common_text_right4_0 fails here and passes only in the next case, 89.
        case  LAYOUT_ITEMCOMMONTEXTRIGHT: {
          if ("layout/item_common_text_right_0".equals(tag)) {
            return new ItemCommonTextRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text_right is invalid. Received: " + tag);
        }
        // Index 89, for the right4 variant. Its binding class ItemCommonTextRight4BindingImpl is
        // distinct from the one built at index 88.
        case  LAYOUT_ITEMCOMMONTEXTRIGHT4: {
          if ("layout/item_common_text_right4_0".equals(tag)) {
            return new ItemCommonTextRight4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text_right4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTEXTTITLE: {
          if ("layout/item_common_text_title_0".equals(tag)) {
            return new ItemCommonTextTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONPAY: {
          if ("layout/item_coupon_pay_0".equals(tag)) {
            return new ItemCouponPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONRECHARGE: {
          if ("layout/item_coupon_recharge_0".equals(tag)) {
            return new ItemCouponRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHVIEW: {
          if ("layout/item_dash_view_0".equals(tag)) {
            return new ItemDashViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dash_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSCAN: {
          if ("layout/item_goods_scan_0".equals(tag)) {
            return new ItemGoodsScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSHOP: {
          if ("layout/item_goods_shop_0".equals(tag)) {
            return new ItemGoodsShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new ItemHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEORDEROIL: {
          if ("layout/item_home_order_oil_0".equals(tag)) {
            return new ItemHomeOrderOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_order_oil is invalid. Received: " + tag);
        }
        // item_layout_refund_detail at 98 and its _bottom sibling at 99 each get their own binding
        // class. The tag decides which one is accepted.
        case  LAYOUT_ITEMLAYOUTREFUNDDETAIL: {
          if ("layout/item_layout_refund_detail_0".equals(tag)) {
            return new ItemLayoutRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTREFUNDDETAILBOTTOM: {
          if ("layout/item_layout_refund_detail_bottom_0".equals(tag)) {
            return new ItemLayoutRefundDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_refund_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINGUNFILTER: {
          if ("layout/item_login_gun_filter_0".equals(tag)) {
            return new ItemLoginGunFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_gun_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIXPAY: {
          if ("layout/item_mix_pay_0".equals(tag)) {
            return new ItemMixPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mix_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNETCHECKDETAIL: {
          if ("layout/item_net_check_detail_0".equals(tag)) {
            return new ItemNetCheckDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_net_check_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILACTIVITY: {
          if ("layout/item_order_detail_activity_0".equals(tag)) {
            return new ItemOrderDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILRECHARGEACTIVITY: {
          if ("layout/item_order_detail_recharge_activity_0".equals(tag)) {
            return new ItemOrderDetailRechargeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_recharge_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDEROIL: {
          if ("layout/item_order_oil_0".equals(tag)) {
            return new ItemOrderOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_oil is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPEDRAG: {
          if ("layout/item_pay_type_drag_0".equals(tag)) {
            return new ItemPayTypeDragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type_drag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPESWITCH: {
          if ("layout/item_pay_type_switch_0".equals(tag)) {
            return new ItemPayTypeSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type_switch is invalid. Received: " + tag);
        }
        // Index 108. The constant drops all underscores, but the tag literal and the binding class
        // ItemPaytypeMoreBindingImpl keep the layout's own spelling, item_paytype_more.
        case  LAYOUT_ITEMPAYTYPEMORE: {
          if ("layout/item_paytype_more_0".equals(tag)) {
            return new ItemPaytypeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paytype_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTCOUPLET: {
          if ("layout/item_print_couplet_0".equals(tag)) {
            return new ItemPrintCoupletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_print_couplet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPAYTYPE: {
          if ("layout/item_recharge_pay_type_0".equals(tag)) {
            return new ItemRechargePayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANCOUPON: {
          if ("layout/item_scan_coupon_0".equals(tag)) {
            return new ItemScanCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTLIST: {
          if ("layout/item_shift_list_0".equals(tag)) {
            return new ItemShiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTSETTING: {
          if ("layout/item_shift_setting_0".equals(tag)) {
            return new ItemShiftSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTSETTINGCHOOSE: {
          if ("layout/item_shift_setting_choose_0".equals(tag)) {
            return new ItemShiftSettingChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_setting_choose is invalid. Received: " + tag);
        }
        // item_shift_text, item_shift_text_count and item_shift_text_two take 115, 116 and 117.
        // Each case rejects the other two tags, because matching is exact.
        case  LAYOUT_ITEMSHIFTTEXT: {
          if ("layout/item_shift_text_0".equals(tag)) {
            return new ItemShiftTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTTEXTCOUNT: {
          if ("layout/item_shift_text_count_0".equals(tag)) {
            return new ItemShiftTextCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_text_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTTEXTTWO: {
          if ("layout/item_shift_text_two_0".equals(tag)) {
            return new ItemShiftTextTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_text_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPIMG: {
          if ("layout/item_shop_img_0".equals(tag)) {
            return new ItemShopImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPIMGTEXT: {
          if ("layout/item_shop_img_text_0".equals(tag)) {
            return new ItemShopImgTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_img_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEAKDEMOLIST: {
          if ("layout/item_speak_demo_list_0".equals(tag)) {
            return new ItemSpeakDemoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speak_demo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEAKEDIT: {
          if ("layout/item_speak_edit_0".equals(tag)) {
            return new ItemSpeakEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speak_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTTEXTDISCOUNT: {
          if ("layout/item_text_text_discount_0".equals(tag)) {
            return new ItemTextTextDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_text_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTTEXTRECHARGECOUPON: {
          if ("layout/item_text_text_recharge_coupon_0".equals(tag)) {
            return new ItemTextTextRechargeCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_text_recharge_coupon is invalid. Received: " + tag);
        }
        // Index 124, the last item_ case. The multi_item_ layouts that follow are checked the same
        // way.
        case  LAYOUT_ITEMVIPPHONE: {
          if ("layout/item_vip_phone_0".equals(tag)) {
            return new ItemVipPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_phone is invalid. Received: " + tag);
        }
        // multi_item_order_detail_top at 125 and its _shop variant at 126 have separate bindings.
        // A view tagged for one is rejected by the other.
        case  LAYOUT_MULTIITEMORDERDETAILTOP: {
          if ("layout/multi_item_order_detail_top_0".equals(tag)) {
            return new MultiItemOrderDetailTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_item_order_detail_top is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIITEMORDERDETAILTOPSHOP: {
          if ("layout/multi_item_order_detail_top_shop_0".equals(tag)) {
            return new MultiItemOrderDetailTopShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_item_order_detail_top_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIITEMROUNDEND: {
          if ("layout/multi_item_round_end_0".equals(tag)) {
            return new MultiItemRoundEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_item_round_end is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIITEMROUNDTOP: {
          if ("layout/multi_item_round_top_0".equals(tag)) {
            return new MultiItemRoundTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_item_round_top is invalid. Received: " + tag);
        }
        // Index 129, pop_item_select. It follows the same tag rule even though its name uses
        // neither the item_ nor the dialog_ prefix.
        case  LAYOUT_POPITEMSELECT: {
          if ("layout/pop_item_select_0".equals(tag)) {
            return new PopItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEHEADERSHIFT: {
          if ("layout/single_header_shift_0".equals(tag)) {
            return new SingleHeaderShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_header_shift is invalid. Received: " + tag);
        }
        // view_stub_card_pay at 131. Its binding is created only once a root view carrying this
        // tag is handed in.
        case  LAYOUT_VIEWSTUBCARDPAY: {
          if ("layout/view_stub_card_pay_0".equals(tag)) {
            return new ViewStubCardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_card_pay is invalid. Received: " + tag);
        }
        // The final case, index 132, matching the highest constant. Any index from 1 to 132 ends
        // in one of these cases with a return or a throw.
        case  LAYOUT_VIEWSTUBCASHCHANGE: {
          if ("layout/view_stub_cash_change_0".equals(tag)) {
            return new ViewStubCashChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_cash_change is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup yields 0, that is, when this module does not own the layout id.
    // Returning null rather than throwing lets a caller that holds several mappers try another
    // one.
    return null;
  }

  /**
   * Variant that receives an array of root views for a layout. A null or empty array returns null
   * before any lookup. For a layout this module owns, views[0] must have a tag or a
   * RuntimeException is thrown. The switch after that has no cases, so every owned layout still
   * ends in null. Example: R.layout.fragment_main gives 29, views[0] has a tag, nothing matches,
   * and null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before indexing keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException on an empty array. The null test has to come first, because
    // reading length on a null array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. A layout from another module gives 0 and skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other entries of the array are not read in this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout index of this module appears as a case here. A layout that the single-view
      // overload accepts therefore still yields null through this overload once its tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag such as "layout/item_vip_phone_0" into
   * R.layout.item_vip_phone. A null tag and an unknown tag both return 0, the same "not mine"
   * signal the binder methods get from the sparse lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is not touched. A null tag therefore never
    // causes the tag map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the tag map is built on
    // the first non-null call and reused afterwards. Java runs a class initializer once, under the
    // JVM's own initialization lock.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Returning tmpVal directly for a missing key would unbox
    // null and throw NullPointerException, instead of giving the expected 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; for example, 1 gives "data"
   * and 4 gives "vm". SparseArray.get returns null for any id outside 0 to 4, so an unknown id
   * yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static block. Until then the name table does
    // not exist.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mapper instances for the AndroidX base adapters and for four library modules, five in
   * all, so that layouts and variables those modules declare can be resolved by whatever combines
   * mappers. A new list with new instances is built on each call. The capacity of 10 only sizes
   * the backing array and leaves room beyond the five entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The base adapters mapper goes in first. ArrayList keeps insertion order, so the returned
    // list always has it at position 0.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each dependency is a class with the same simple name, DataBinderMapperImpl, in a different
    // package. Writing them fully qualified avoids a clash with this class's own name, which an
    // import could not resolve.
    result.add(new com.welnonix.xlog.DataBinderMapperImpl());
    result.add(new com.selnovel.mylib.DataBinderMapperImpl());
    result.add(new com.example.speaklib.DataBinderMapperImpl());
    result.add(new com.jalrotro.roundview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table that maps binding variable ids to names. As a nested static class it is
   * initialized only when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * itself loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 5 equals the five entries below. The ids run 0 to 4 with no gaps, so the table
     * never has to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 holds "_all" rather than a variable name. Ids 1 to 4 follow the alphabetical order of
      // the names, which is why "data" gets 1 and "vm" gets 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "ff");
      // The name "memeber" is stored exactly as spelled. A lookup of id 3 returns that string, so
      // any code comparing against the name must use the same spelling.
      sKeys.put(3, "memeber");
      // Id 4, the highest. convertBrIdToString(5) or any larger id finds nothing and returns null.
      sKeys.put(4, "vm");
    }
  }

  /**
   * Holds the map from tag to resource id that getLayoutId reads; like InnerBrLookup, it is built
   * only on first use. Its 132 keys are the same literals the switch in getDataBinder compares
   * against. A layout added to one side must be added to the other, or the two directions
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 132 up to a table of 256 slots. With the default load factor of
     * 0.75 it resizes only after 192 entries, so filling the 132 keys below never triggers a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(132);

    static {
      // Each key is the exact tag that the matching case in getDataBinder accepts. Each value is
      // the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into that case's index; for example,
      // "layout/activity_bind_card_0" gives R.layout.activity_bind_card, which the sparse table
      // maps to 1.
      sKeys.put("layout/activity_bind_card_0", R.layout.activity_bind_card);
      sKeys.put("layout/activity_card_operation_0", R.layout.activity_card_operation);
      sKeys.put("layout/activity_cashier_root_0", R.layout.activity_cashier_root);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_gun_filter_0", R.layout.activity_login_gun_filter);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_net_check_0", R.layout.activity_net_check);
      sKeys.put("layout/activity_open_card_0", R.layout.activity_open_card);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      // The key "layout/common_title_0" resolves to R.layout.common_title. That id feeds back into
      // the sparse table as 10, closing the loop between the two directions.
      sKeys.put("layout/common_title_0", R.layout.common_title);
      sKeys.put("layout/dialog_change_psw_0", R.layout.dialog_change_psw);
      sKeys.put("layout/dialog_check_img_code_0", R.layout.dialog_check_img_code);
      sKeys.put("layout/dialog_check_sms_code_0", R.layout.dialog_check_sms_code);
      sKeys.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      sKeys.put("layout/dialog_input_dialog_0", R.layout.dialog_input_dialog);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_loading_check_net_0", R.layout.dialog_loading_check_net);
      sKeys.put("layout/fragment_bind_card_0", R.layout.fragment_bind_card);
      sKeys.put("layout/fragment_bind_read_card_0", R.layout.fragment_bind_read_card);
      sKeys.put("layout/fragment_bind_select_card_0", R.layout.fragment_bind_select_card);
      sKeys.put("layout/fragment_cashier_wx_code_0", R.layout.fragment_cashier_wx_code);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_psw_send_0", R.layout.fragment_change_psw_send);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_coupon_select_0", R.layout.fragment_coupon_select);
      sKeys.put("layout/fragment_edit_channel_0", R.layout.fragment_edit_channel);
      sKeys.put("layout/fragment_forget_psw_0", R.layout.fragment_forget_psw);
      sKeys.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_oil_card_list_0", R.layout.fragment_oil_card_list);
      sKeys.put("layout/fragment_open_card_0", R.layout.fragment_open_card);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_order_pay_0", R.layout.fragment_order_pay);
      // The key keeps the retund spelling, so getLayoutId finds this layout only through that
      // exact tag. A tag spelled any other way returns 0.
      sKeys.put("layout/fragment_order_retund_detail_0", R.layout.fragment_order_retund_detail);
      sKeys.put("layout/fragment_order_search_list_0", R.layout.fragment_order_search_list);
      sKeys.put("layout/fragment_order_shop_pay_0", R.layout.fragment_order_shop_pay);
      sKeys.put("layout/fragment_pay_detail_0", R.layout.fragment_pay_detail);
      sKeys.put("layout/fragment_pay_mix_0", R.layout.fragment_pay_mix);
      sKeys.put("layout/fragment_pay_mix_detail_0", R.layout.fragment_pay_mix_detail);
      sKeys.put("layout/fragment_pay_mix_oil_detail_0", R.layout.fragment_pay_mix_oil_detail);
      sKeys.put("layout/fragment_print_setting_couplet_0", R.layout.fragment_print_setting_couplet);
      sKeys.put("layout/fragment_print_setting_pay_type_0", R.layout.fragment_print_setting_pay_type);
      sKeys.put("layout/fragment_read_card_0", R.layout.fragment_read_card);
      sKeys.put("layout/fragment_recharge_other_0", R.layout.fragment_recharge_other);
      sKeys.put("layout/fragment_recharge_pay_0", R.layout.fragment_recharge_pay);
      sKeys.put("layout/fragment_recharge_root_0", R.layout.fragment_recharge_root);
      sKeys.put("layout/fragment_recharge_user_empty_0", R.layout.fragment_recharge_user_empty);
      sKeys.put("layout/fragment_refund_detail_0", R.layout.fragment_refund_detail);
      sKeys.put("layout/fragment_scan_coupon_0", R.layout.fragment_scan_coupon);
      sKeys.put("layout/fragment_scan_coupon_list_0", R.layout.fragment_scan_coupon_list);
      sKeys.put("layout/fragment_scan_shop_0", R.layout.fragment_scan_shop);
      sKeys.put("layout/fragment_select_card_0", R.layout.fragment_select_card);
      sKeys.put("layout/fragment_select_card_recharge_0", R.layout.fragment_select_card_recharge);
      sKeys.put("layout/fragment_select_card_user_info_0", R.layout.fragment_select_card_user_info);
      sKeys.put("layout/fragment_setting_other_0", R.layout.fragment_setting_other);
      sKeys.put("layout/fragment_setting_pay_type_drag_0", R.layout.fragment_setting_pay_type_drag);
      sKeys.put("layout/fragment_setting_print_0", R.layout.fragment_setting_print);
      sKeys.put("layout/fragment_setting_psw_0", R.layout.fragment_setting_psw);
      sKeys.put("layout/fragment_setting_speak_edit_0", R.layout.fragment_setting_speak_edit);
      sKeys.put("layout/fragment_setting_speak_switch_0", R.layout.fragment_setting_speak_switch);
      sKeys.put("layout/fragment_setting_system_0", R.layout.fragment_setting_system);
      sKeys.put("layout/fragment_shift_0", R.layout.fragment_shift);
      sKeys.put("layout/fragment_shift_detail_0", R.layout.fragment_shift_detail);
      sKeys.put("layout/fragment_shift_type_recyc_0", R.layout.fragment_shift_type_recyc);
      sKeys.put("layout/fragment_success_open_card_0", R.layout.fragment_success_open_card);
      sKeys.put("layout/fragment_success_order_pay_0", R.layout.fragment_success_order_pay);
      sKeys.put("layout/fragment_tab_cash_0", R.layout.fragment_tab_cash);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_order_0", R.layout.fragment_tab_order);
      sKeys.put("layout/fragment_tab_setting_0", R.layout.fragment_tab_setting);
      sKeys.put("layout/fragment_user_login_0", R.layout.fragment_user_login);
      sKeys.put("layout/fragment_zxl_capture_0", R.layout.fragment_zxl_capture);
      sKeys.put("layout/include_edit_shop_0", R.layout.include_edit_shop);
      sKeys.put("layout/item_card_consume_0", R.layout.item_card_consume);
      sKeys.put("layout/item_card_recharge_0", R.layout.item_card_recharge);
      sKeys.put("layout/item_card_temp_0", R.layout.item_card_temp);
      sKeys.put("layout/item_card_type_0", R.layout.item_card_type);
      sKeys.put("layout/item_cashier_pay_type_0", R.layout.item_cashier_pay_type);
      sKeys.put("layout/item_channel_edit_0", R.layout.item_channel_edit);
      // "layout/item_common_height45_0" and "layout/item_common_line_0" are distinct keys. Map
      // lookups are exact string matches, so no key shadows another.
      sKeys.put("layout/item_common_height45_0", R.layout.item_common_height45);
      sKeys.put("layout/item_common_line_0", R.layout.item_common_line);
      sKeys.put("layout/item_common_radius_0", R.layout.item_common_radius);
      sKeys.put("layout/item_common_select_0", R.layout.item_common_select);
      sKeys.put("layout/item_common_space_0", R.layout.item_common_space);
      sKeys.put("layout/item_common_text_mid_0", R.layout.item_common_text_mid);
      sKeys.put("layout/item_common_text_normal_0", R.layout.item_common_text_normal);
      // The right and right4 keys are separate entries. Looking up
      // "layout/item_common_text_right_0" never returns the id of the right4 layout.
      sKeys.put("layout/item_common_text_right_0", R.layout.item_common_text_right);
      sKeys.put("layout/item_common_text_right4_0", R.layout.item_common_text_right4);
      sKeys.put("layout/item_common_text_title_0", R.layout.item_common_text_title);
      sKeys.put("layout/item_coupon_pay_0", R.layout.item_coupon_pay);
      sKeys.put("layout/item_coupon_recharge_0", R.layout.item_coupon_recharge);
      sKeys.put("layout/item_dash_view_0", R.layout.item_dash_view);
      sKeys.put("layout/item_goods_scan_0", R.layout.item_goods_scan);
      sKeys.put("layout/item_goods_shop_0", R.layout.item_goods_shop);
      sKeys.put("layout/item_home_menu_0", R.layout.item_home_menu);
      sKeys.put("layout/item_home_order_oil_0", R.layout.item_home_order_oil);
      sKeys.put("layout/item_layout_refund_detail_0", R.layout.item_layout_refund_detail);
      sKeys.put("layout/item_layout_refund_detail_bottom_0", R.layout.item_layout_refund_detail_bottom);
      sKeys.put("layout/item_login_gun_filter_0", R.layout.item_login_gun_filter);
      sKeys.put("layout/item_mix_pay_0", R.layout.item_mix_pay);
      sKeys.put("layout/item_net_check_detail_0", R.layout.item_net_check_detail);
      sKeys.put("layout/item_order_detail_activity_0", R.layout.item_order_detail_activity);
      sKeys.put("layout/item_order_detail_recharge_activity_0", R.layout.item_order_detail_recharge_activity);
      sKeys.put("layout/item_order_oil_0", R.layout.item_order_oil);
      sKeys.put("layout/item_pay_type_drag_0", R.layout.item_pay_type_drag);
      sKeys.put("layout/item_pay_type_switch_0", R.layout.item_pay_type_switch);
      // The key uses the layout's own spelling, item_paytype_more. The sparse table maps the
      // resulting id to 108.
      sKeys.put("layout/item_paytype_more_0", R.layout.item_paytype_more);
      sKeys.put("layout/item_print_couplet_0", R.layout.item_print_couplet);
      sKeys.put("layout/item_recharge_pay_type_0", R.layout.item_recharge_pay_type);
      sKeys.put("layout/item_scan_coupon_0", R.layout.item_scan_coupon);
      sKeys.put("layout/item_shift_list_0", R.layout.item_shift_list);
      sKeys.put("layout/item_shift_setting_0", R.layout.item_shift_setting);
      sKeys.put("layout/item_shift_setting_choose_0", R.layout.item_shift_setting_choose);
      sKeys.put("layout/item_shift_text_0", R.layout.item_shift_text);
      sKeys.put("layout/item_shift_text_count_0", R.layout.item_shift_text_count);
      sKeys.put("layout/item_shift_text_two_0", R.layout.item_shift_text_two);
      sKeys.put("layout/item_shop_img_0", R.layout.item_shop_img);
      sKeys.put("layout/item_shop_img_text_0", R.layout.item_shop_img_text);
      sKeys.put("layout/item_speak_demo_list_0", R.layout.item_speak_demo_list);
      sKeys.put("layout/item_speak_edit_0", R.layout.item_speak_edit);
      sKeys.put("layout/item_text_text_discount_0", R.layout.item_text_text_discount);
      sKeys.put("layout/item_text_text_recharge_coupon_0", R.layout.item_text_text_recharge_coupon);
      sKeys.put("layout/item_vip_phone_0", R.layout.item_vip_phone);
      sKeys.put("layout/multi_item_order_detail_top_0", R.layout.multi_item_order_detail_top);
      sKeys.put("layout/multi_item_order_detail_top_shop_0", R.layout.multi_item_order_detail_top_shop);
      sKeys.put("layout/multi_item_round_end_0", R.layout.multi_item_round_end);
      sKeys.put("layout/multi_item_round_top_0", R.layout.multi_item_round_top);
      sKeys.put("layout/pop_item_select_0", R.layout.pop_item_select);
      sKeys.put("layout/single_header_shift_0", R.layout.single_header_shift);
      sKeys.put("layout/view_stub_card_pay_0", R.layout.view_stub_card_pay);
      // The last of 132 entries. Putting a key twice would silently keep the later resource id,
      // since HashMap.put replaces the existing value.
      sKeys.put("layout/view_stub_cash_change_0", R.layout.view_stub_cash_change);
    }
  }
}
