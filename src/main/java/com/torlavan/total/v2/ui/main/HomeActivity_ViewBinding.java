/*
 * Looks up the home screen's views inside a given root view, stores them in HomeActivity's fields,
 * and attaches click listeners that forward taps to HomeActivity's handler methods. The
 * constructor does every lookup and wiring step in one pass, and an id missing from the layout or
 * bound to a view of the wrong class stops it with an IllegalStateException. Views that get a
 * listener are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after it has nulled the activity's fields. unbind may run once, after a completed
 * constructor, and leaves every bound activity field null.
 */
package com.torlavan.total.v2.ui.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements Unbinder so the owner can release every binding made here with a single unbind call.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as proof it has
   * already run.
   */
  private HomeActivity target;

  /**
   * Each of these holds a view that got a click listener. Some, such as img1View or iconNext3View,
   * match no activity field, so unbind can reach those views only through these fields.
   */
  private View txt1View;
  private View txtLoginView;
  private View profileImageView;
  private View rltFuelLoginAddView;
  private View rltFuelUnloginAddView;
  private View rltFuelistView;
  private View rltMapInactiveView;
  private View lnrNameView;
  private View lnrClubTotalView;
  private View txtNameSymbolView;
  private View imgMobilePaymentView;
  private View cardCarView;
  private View cardProdView;
  private View cardFaqView;
  private View cardIsitmeEngellilerView;
  private View cardSurveyView;
  private View cardTravelView;
  private View cardDonateView;
  private View img1View;
  private View txtCamTView;
  private View iconNext6View;
  private View txtNewsView;
  private View iconNext3View;
  private View iconNext3aView;
  private View iconNextFuelView;
  private View iconNext4View;
  private View iconNext4aView;
  private View rltStation2View;
  private View txtStatsionFullView;
  private View iconNext2View;
  private View rltStation1View;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole window through its decor view, so it only succeeds once the activity's
    // layout has been set as its content; before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writing target.toolbar and the rest from this class only compiles if those HomeActivity fields
   * are not private. Lookups run in source order, so a missing or mistyped id stops binding at
   * that point, with the earlier fields already assigned and their listeners already attached.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field when there is
    // one, kept in a field of this class, and then given its listener.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted description appears only
    // in the exception message, when the id is absent or the view's class does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content_unlogin, "field 'toolContent'", RelativeLayout.class);
    target.toolContentLogin = Utils.findRequiredViewAsType(source, R.id.toolbar_content_login, "field 'toolContentLogin'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSurname = Utils.findRequiredViewAsType(source, R.id.txt_surname, "field 'txtSurname'", TextView.class);
    // Example: if the layout has no R.id.txt1, this throws IllegalStateException naming "field
    // 'txt1' and method 'onclickLogin'", and nothing after this line is bound.
    view = Utils.findRequiredView(source, R.id.txt1, "field 'txt1' and method 'onclickLogin'");
    // Lookup and cast are separate steps so that one View reference can be stored on the activity
    // and also kept in txt1View for unbind.
    target.txt1 = Utils.castView(view, R.id.txt1, "field 'txt1'", TextView.class);
    txt1View = view;
    // DebouncingOnClickListener ignores clicks on debounced views from a handled click until the
    // re-enable it posts has run, so a fast double tap calls onclickLogin once. The listener
    // captures the constructor parameter target, not this.target, so nulling this.target in unbind
    // does not stop it; unbind has to remove it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickLogin();
      }
    });
    // A second entry point to onclickLogin next to txt1, so both views always trigger the same
    // login behaviour.
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onclickLogin'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickLogin();
      }
    });
    // Two separate pager and indicator pairs are stored here; this class does not connect any
    // pager to its indicator.
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'circleIndicator2'", CircleIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'viewPager2'", ViewPager.class);
    // profile_image, lnr_name and txt_name_symbol all call onclickProfile.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onclickProfile'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickProfile();
      }
    });
    // profileImageCar and the three car layouts after it get no listener, so unbind only nulls
    // their activity fields.
    target.profileImageCar = Utils.findRequiredViewAsType(source, R.id.profile_image_car, "field 'profileImageCar'", CircleImageView.class);
    target.rltCarLoginAdd = Utils.findRequiredViewAsType(source, R.id.rlt_car_login_add, "field 'rltCarLoginAdd'", RelativeLayout.class);
    target.rltCarUnloginAdd = Utils.findRequiredViewAsType(source, R.id.rlt_car_unlogin_add, "field 'rltCarUnloginAdd'", RelativeLayout.class);
    target.rltCarIntro = Utils.findRequiredViewAsType(source, R.id.rlt_car_intro, "field 'rltCarIntro'", RelativeLayout.class);
    // Six views in all call onclickFuel: the three fuel layouts bound here, and the icon_next_3,
    // icon_next_3a and icon_next_fuel icons bound later without activity fields.
    view = Utils.findRequiredView(source, R.id.rlt_fuel_login_add, "field 'rltFuelLoginAdd' and method 'onclickFuel'");
    target.rltFuelLoginAdd = Utils.castView(view, R.id.rlt_fuel_login_add, "field 'rltFuelLoginAdd'", RelativeLayout.class);
    rltFuelLoginAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFuel();
      }
    });
    // The description and the activity field are spelled rltFuelUnnloginAdd while this class's
    // holder is rltFuelUnloginAddView; a missing id produces an error that uses the first
    // spelling.
    view = Utils.findRequiredView(source, R.id.rlt_fuel_unlogin_add, "field 'rltFuelUnnloginAdd' and method 'onclickFuel'");
    target.rltFuelUnnloginAdd = Utils.castView(view, R.id.rlt_fuel_unlogin_add, "field 'rltFuelUnnloginAdd'", RelativeLayout.class);
    rltFuelUnloginAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFuel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_fuel_list, "field 'rltFuelist' and method 'onclickFuel'");
    target.rltFuelist = Utils.castView(view, R.id.rlt_fuel_list, "field 'rltFuelist'", RelativeLayout.class);
    rltFuelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFuel();
      }
    });
    target.rltCarMap = Utils.findRequiredViewAsType(source, R.id.rlt_card_map, "field 'rltCarMap'", RelativeLayout.class);
    target.rltMapActive = Utils.findRequiredViewAsType(source, R.id.rlt_map_active, "field 'rltMapActive'", RelativeLayout.class);
    // Of the two map layouts only the inactive one is clickable; rltMapActive above is stored
    // without a listener.
    view = Utils.findRequiredView(source, R.id.rlt_map_inactive, "field 'rltMapInactive' and method 'onclickMapInactive'");
    target.rltMapInactive = Utils.castView(view, R.id.rlt_map_inactive, "field 'rltMapInactive'", RelativeLayout.class);
    rltMapInactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickMapInactive();
      }
    });
    target.rltFueCard = Utils.findRequiredViewAsType(source, R.id.rlt_card_fuel_analy, "field 'rltFueCard'", RelativeLayout.class);
    target.rltCarCard = Utils.findRequiredViewAsType(source, R.id.rlt_card_car, "field 'rltCarCard'", RelativeLayout.class);
    // The activity field uses the underscore name lnr_name, and unbind clears it under that same
    // name.
    view = Utils.findRequiredView(source, R.id.lnr_name, "field 'lnr_name' and method 'onclickProfile'");
    target.lnr_name = Utils.castView(view, R.id.lnr_name, "field 'lnr_name'", LinearLayout.class);
    lnrNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickProfile();
      }
    });
    // txtMapCity and txtMapDistrict are bound to the two station-name ids, txtMapAddress to the
    // station-address id.
    target.txtMapCity = Utils.findRequiredViewAsType(source, R.id.txt_sation_name1, "field 'txtMapCity'", TextView.class);
    target.txtMapDistrict = Utils.findRequiredViewAsType(source, R.id.txt_sation_name2, "field 'txtMapDistrict'", TextView.class);
    target.txtMapAddress = Utils.findRequiredViewAsType(source, R.id.txt_station_adress, "field 'txtMapAddress'", TextView.class);
    target.txtKm = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txtKm'", TextView.class);
    target.txtKmhHeader = Utils.findRequiredViewAsType(source, R.id.txt_km_header, "field 'txtKmhHeader'", TextView.class);
    target.calenderMounth = Utils.findRequiredViewAsType(source, R.id.calender_mounth, "field 'calenderMounth'", TextView.class);
    target.calenderDay = Utils.findRequiredViewAsType(source, R.id.calender_day, "field 'calenderDay'", TextView.class);
    target.txtLocation1 = Utils.findRequiredViewAsType(source, R.id.txt_location_1, "field 'txtLocation1'", TextView.class);
    // The field name lnrClubTotal and the id club_total differ; the lookup uses only the id, so
    // changing the layout id means changing this line.
    view = Utils.findRequiredView(source, R.id.club_total, "field 'lnrClubTotal' and method 'onclickClubTotal'");
    target.lnrClubTotal = Utils.castView(view, R.id.club_total, "field 'lnrClubTotal'", LinearLayout.class);
    lnrClubTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickClubTotal();
      }
    });
    // The text fields from here through txtPlate are display-only: they are stored and later
    // nulled but get no handler.
    target.txtFuelType = Utils.findRequiredViewAsType(source, R.id.txt_fuel_type, "field 'txtFuelType'", TextView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txtPayment'", TextView.class);
    target.txtLt = Utils.findRequiredViewAsType(source, R.id.txt_lt, "field 'txtLt'", TextView.class);
    target.txtKm2 = Utils.findRequiredViewAsType(source, R.id.txt_km2, "field 'txtKm2'", TextView.class);
    target.txtSigorta = Utils.findRequiredViewAsType(source, R.id.txt_sigorta, "field 'txtSigorta'", TextView.class);
    target.txtBakim = Utils.findRequiredViewAsType(source, R.id.txt_bakim, "field 'txtBakim'", TextView.class);
    target.txtKasko = Utils.findRequiredViewAsType(source, R.id.txt_kasko, "field 'txtKasko'", TextView.class);
    target.txtPlate = Utils.findRequiredViewAsType(source, R.id.txt_plate, "field 'txtPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_name_symbol, "field 'txtNameSymbol' and method 'onclickProfile'");
    target.txtNameSymbol = Utils.castView(view, R.id.txt_name_symbol, "field 'txtNameSymbol'", TextView.class);
    txtNameSymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickProfile();
      }
    });
    target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.survey_title, "field 'surveyTitle'", TextView.class);
    // The mobile_payment image is the only entry point to onclickPayment bound here.
    view = Utils.findRequiredView(source, R.id.mobile_payment, "field 'imgMobilePayment' and method 'onclickPayment'");
    target.imgMobilePayment = Utils.castView(view, R.id.mobile_payment, "field 'imgMobilePayment'", ImageView.class);
    imgMobilePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickPayment();
      }
    });
    target.txtMark = Utils.findRequiredViewAsType(source, R.id.txt_mark, "field 'txtMark'", TextView.class);
    target.calenderIcon = Utils.findRequiredViewAsType(source, R.id.calender_icon, "field 'calenderIcon'", ImageView.class);
    target.carImageBanner = Utils.findRequiredViewAsType(source, R.id.car_img_car, "field 'carImageBanner'", ImageView.class);
    // cardMaps and cardFuelAn are stored without listeners, while each card from card_car onward
    // is both stored and clickable.
    target.cardMaps = Utils.findRequiredViewAsType(source, R.id.card_station_location, "field 'cardMaps'", CardView.class);
    target.cardFuelAn = Utils.findRequiredViewAsType(source, R.id.card_fuel_analyse, "field 'cardFuelAn'", CardView.class);
    // card_car shares onclickCar with the icon_next_4 and icon_next_4a icons bound later.
    view = Utils.findRequiredView(source, R.id.card_car, "field 'cardCar' and method 'onclickCar'");
    target.cardCar = Utils.castView(view, R.id.card_car, "field 'cardCar'", CardView.class);
    cardCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_product, "field 'cardProd' and method 'onclickProduct'");
    target.cardProd = Utils.castView(view, R.id.card_product, "field 'cardProd'", CardView.class);
    cardProdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_faq, "field 'cardFaq' and method 'onclickFaq'");
    target.cardFaq = Utils.castView(view, R.id.card_faq, "field 'cardFaq'", CardView.class);
    cardFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_isitme_engelliler, "field 'cardIsitmeEngelliler' and method 'onClickIsitmeEngelliler'");
    target.cardIsitmeEngelliler = Utils.castView(view, R.id.card_isitme_engelliler, "field 'cardIsitmeEngelliler'", CardView.class);
    cardIsitmeEngellilerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIsitmeEngelliler();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_survey, "field 'cardSurvey' and method 'onclickSurvey'");
    target.cardSurvey = Utils.castView(view, R.id.card_survey, "field 'cardSurvey'", CardView.class);
    cardSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSurvey();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_travel, "field 'cardTravel' and method 'onclickTravel'");
    target.cardTravel = Utils.castView(view, R.id.card_travel, "field 'cardTravel'", CardView.class);
    cardTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickTravel();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_donate, "field 'cardDonate' and method 'onclickDonate'");
    target.cardDonate = Utils.castView(view, R.id.card_donate, "field 'cardDonate'", CardView.class);
    cardDonateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickDonate();
      }
    });
    // rootLayout is cast only to ViewGroup, so any layout class placed under that id passes the
    // check.
    target.leftok = Utils.findRequiredViewAsType(source, R.id.leftok, "field 'leftok'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    // From here on each description names only a method: these views get a listener but have no
    // activity field, so the reference kept in this class is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onclickCampaign'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCampaign();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cam_t, "method 'onclickCampaign'");
    txtCamTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCampaign();
      }
    });
    // icon_next_6 and txt_news both call onclickCNews.
    view = Utils.findRequiredView(source, R.id.icon_next_6, "method 'onclickCNews'");
    iconNext6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_news, "method 'onclickCNews'");
    txtNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next_3, "method 'onclickFuel'");
    iconNext3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFuel();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next_3a, "method 'onclickFuel'");
    iconNext3aView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFuel();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next_fuel, "method 'onclickFuel'");
    iconNextFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFuel();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next_4, "method 'onclickCar'");
    iconNext4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next_4a, "method 'onclickCar'");
    iconNext4aView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCar();
      }
    });
    // The two station rows call different handlers: rlt_station_2 calls onclickNavigation, while
    // rlt_station_1 at the end calls onclickMapClosset.
    view = Utils.findRequiredView(source, R.id.rlt_station_2, "method 'onclickNavigation'");
    rltStation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickNavigation();
      }
    });
    // txt_statsion_full and icon_next_2 both call onclickMap.
    view = Utils.findRequiredView(source, R.id.txt_statsion_full, "method 'onclickMap'");
    txtStatsionFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next_2, "method 'onclickMap'");
    iconNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickMap();
      }
    });
    // If any lookup up to this last one throws, the constructor never returns, so no Unbinder
    // exists to detach the listeners that were already attached.
    view = Utils.findRequiredView(source, R.id.rlt_station_1, "method 'onclickMapClosset'");
    rltStation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickMapClosset();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below still has
    // the activity to write to.
    HomeActivity target = this.target;
    // Example: a second unbind call finds this.target already null and throws
    // IllegalStateException before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps so that the null check above trips on every later call.
    this.target = null;

    // Each activity field that the constructor assigned is reset to null, clickable ones included,
    // so the activity no longer holds the views.
    target.toolbar = null;
    target.container = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.toolContent = null;
    target.toolContentLogin = null;
    target.txtName = null;
    target.txtSurname = null;
    target.txt1 = null;
    target.txtLogin = null;
    target.circleIndicator = null;
    target.viewPager = null;
    target.circleIndicator2 = null;
    target.viewPager2 = null;
    target.profileImage = null;
    target.profileImageCar = null;
    target.rltCarLoginAdd = null;
    target.rltCarUnloginAdd = null;
    target.rltCarIntro = null;
    target.rltFuelLoginAdd = null;
    target.rltFuelUnnloginAdd = null;
    target.rltFuelist = null;
    target.rltCarMap = null;
    target.rltMapActive = null;
    target.rltMapInactive = null;
    target.rltFueCard = null;
    target.rltCarCard = null;
    target.lnr_name = null;
    target.txtMapCity = null;
    target.txtMapDistrict = null;
    target.txtMapAddress = null;
    target.txtKm = null;
    target.txtKmhHeader = null;
    target.calenderMounth = null;
    target.calenderDay = null;
    target.txtLocation1 = null;
    target.lnrClubTotal = null;
    target.txtFuelType = null;
    target.txtPayment = null;
    target.txtLt = null;
    target.txtKm2 = null;
    target.txtSigorta = null;
    target.txtBakim = null;
    target.txtKasko = null;
    target.txtPlate = null;
    target.txtNameSymbol = null;
    target.surveyTitle = null;
    target.imgMobilePayment = null;
    target.txtMark = null;
    target.calenderIcon = null;
    target.carImageBanner = null;
    target.cardMaps = null;
    target.cardFuelAn = null;
    target.cardCar = null;
    target.cardProd = null;
    target.cardFaq = null;
    target.cardIsitmeEngelliler = null;
    target.cardSurvey = null;
    target.cardTravel = null;
    target.cardDonate = null;
    target.leftok = null;
    target.rootLayout = null;

    // Listeners are removed through this class's fields, not the activity's: those were just
    // nulled, and for views such as img1 they never existed. Each listener holds the activity, so
    // removing it stops the views from pointing back to the activity.
    txt1View.setOnClickListener(null);
    txt1View = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    rltFuelLoginAddView.setOnClickListener(null);
    rltFuelLoginAddView = null;
    rltFuelUnloginAddView.setOnClickListener(null);
    rltFuelUnloginAddView = null;
    rltFuelistView.setOnClickListener(null);
    rltFuelistView = null;
    rltMapInactiveView.setOnClickListener(null);
    rltMapInactiveView = null;
    lnrNameView.setOnClickListener(null);
    lnrNameView = null;
    lnrClubTotalView.setOnClickListener(null);
    lnrClubTotalView = null;
    txtNameSymbolView.setOnClickListener(null);
    txtNameSymbolView = null;
    imgMobilePaymentView.setOnClickListener(null);
    imgMobilePaymentView = null;
    cardCarView.setOnClickListener(null);
    cardCarView = null;
    cardProdView.setOnClickListener(null);
    cardProdView = null;
    cardFaqView.setOnClickListener(null);
    cardFaqView = null;
    cardIsitmeEngellilerView.setOnClickListener(null);
    cardIsitmeEngellilerView = null;
    cardSurveyView.setOnClickListener(null);
    cardSurveyView = null;
    cardTravelView.setOnClickListener(null);
    cardTravelView = null;
    cardDonateView.setOnClickListener(null);
    cardDonateView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    txtCamTView.setOnClickListener(null);
    txtCamTView = null;
    iconNext6View.setOnClickListener(null);
    iconNext6View = null;
    txtNewsView.setOnClickListener(null);
    txtNewsView = null;
    iconNext3View.setOnClickListener(null);
    iconNext3View = null;
    iconNext3aView.setOnClickListener(null);
    iconNext3aView = null;
    iconNextFuelView.setOnClickListener(null);
    iconNextFuelView = null;
    iconNext4View.setOnClickListener(null);
    iconNext4View = null;
    iconNext4aView.setOnClickListener(null);
    iconNext4aView = null;
    rltStation2View.setOnClickListener(null);
    rltStation2View = null;
    txtStatsionFullView.setOnClickListener(null);
    txtStatsionFullView = null;
    iconNext2View.setOnClickListener(null);
    iconNext2View = null;
    // After this last pair, neither the activity nor this object holds any bound view or any
    // listener set here.
    rltStation1View.setOnClickListener(null);
    rltStation1View = null;
  }
}
