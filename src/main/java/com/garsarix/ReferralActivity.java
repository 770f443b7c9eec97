/*
 * Runs the referral screen. initialize binds the toolbar and views, attaches share, copy and apply
 * click listeners, and registers two child listeners, one on usersReference and one on
 * referralsReference. setupStyles then reads the stored user id, sets the title from an intent
 * extra, styles the reward area, banner and buttons, and calls showSection to reveal one of four
 * sections. The preferences object is created in initialize and read in setupStyles, so that order
 * in onCreate must hold. onDestroy removes both listeners from the references they were added to.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ReferralActivity extends AppCompatActivity {
	/**
	 * Must stay above the two references at the bottom of the class. Initializers run in textual
	 * order, and getReference would otherwise be called on null.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	
	private Toolbar toolbar;
	private AppBarLayout appBar;
	private CoordinatorLayout coordinatorLayout;
	private LinearLayout sectionOne;
	private LinearLayout sectionTwo;
	private LinearLayout sectionThree;
	private LinearLayout sectionFour;
	private LinearLayout cardLayout;
	private TextView cardTitleText;
	private LinearLayout bannerLayout;
	LinearLayout rewardLayout;
	private LinearLayout bonusLayout;
	private TextView bonusText2;
	private LinearLayout balanceLayout;
	private LinearLayout shareLayout;
	private Button shareButton;
	private ImageView shareIcon;
	private TextView headerTextOne;
	private TextView headerTextTwo;
	TextView selectableText;
	private ImageView copyImage;
	EditText codeInput;
	private Button submitButton;
	private LinearLayout stepOneLayout;
	private ImageView stepOneIcon;
	private LinearLayout stepTwoLayout;
	private ImageView stepTwoIcon;
	private LinearLayout stepThreeLayout;
	private ImageView stepThreeIcon;
	private TextView stepOneText;
	private ImageView stepTwoIconAlt;
	private TextView stepTwoText;
	private ImageView stepThreeIconAlt;
	private TextView stepThreeText;
	private TextView bonusText;
	private TextView balanceText;
	private TextView infoText;
	
	
	private SharedPreferences preferences;
	
	/**
	 * This working state is left package-private so other classes in the package can read and
	 * update it. The numeric values are doubles starting at zero.
	 */
	String userId = "";
	
	double userBalance = 0;
	double codeIndex = 0;
	HashMap<String, Object> userData = new HashMap<>();
	String shareText = "";
	double bonusAmount = 0;
	
	AlertDialog.Builder dialogBuilder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.referral);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		setupStyles();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		usersReference.removeEventListener(userListener);
		referralsReference.removeEventListener(bonusListener);
	}
	
	private void initialize(Bundle savedInstanceState) {
		appBar = findViewById(R.id.appbar);
		coordinatorLayout = findViewById(R.id.coordinator);
		toolbar = findViewById(R.id.toolbar);
		// setSupportActionBar has to come first. Until it runs, getSupportActionBar returns null
		// and the next two calls would throw.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ReferralBackClickListener(this));
		// These sections are looked up by numeric id rather than R constants. The numbers must
		// match ids in the referral layout, or findViewById returns null and showSection throws
		// when it sets visibility.
		sectionOne = findViewById(2131231246);
		sectionTwo = findViewById(2131231461);
		sectionThree = findViewById(2131230750);
		sectionFour = findViewById(2131230742);
		cardLayout = findViewById(R.id.linear1);
		cardTitleText = findViewById(R.id.y);
		bannerLayout = findViewById(R.id.linear15);
		rewardLayout = findViewById(R.id.linear43);
		bonusLayout = findViewById(R.id.linear8);
		bonusText2 = findViewById(R.id.textview5);
		balanceLayout = findViewById(R.id.linear2);
		shareLayout = findViewById(R.id.linear14);
		shareButton = findViewById(R.id.button2);
		shareIcon = findViewById(R.id.imageview1);
		headerTextOne = findViewById(R.id.textview4);
		headerTextTwo = findViewById(R.id.w);
		selectableText = findViewById(R.id.textview46);
		copyImage = findViewById(R.id.imageview14);
		codeInput = findViewById(R.id.edittext1);
		submitButton = findViewById(R.id.button1);
		stepOneLayout = findViewById(R.id.linear9);
		stepOneIcon = findViewById(R.id.imageview3);
		stepTwoLayout = findViewById(R.id.linear6);
		stepTwoIcon = findViewById(R.id.imageview7);
		stepThreeLayout = findViewById(R.id.linear4);
		stepThreeIcon = findViewById(R.id.imageview8);
		stepOneText = findViewById(R.id.textview17);
		stepTwoIconAlt = findViewById(R.id.imageview9);
		stepTwoText = findViewById(R.id.textview18);
		stepThreeIconAlt = findViewById(R.id.imageview10);
		stepThreeText = findViewById(R.id.textview19);
		bonusText = findViewById(2131231381);
		balanceText = findViewById(R.id.textview11);
		infoText = findViewById(R.id.textview3);
		// Opened here so setupStyles, which runs later in onCreate, can read the stored user id
		// from it. MODE_PRIVATE restricts the file to this app.
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		
		shareButton.setOnClickListener(new ReferralShareClickListener(this));
		
		copyImage.setOnClickListener(new ReferralCopyClickListener(this));
		
		submitButton.setOnClickListener(new ReferralApplyClickListener(this));
		
		// Each listener is kept in a field so onDestroy can remove the same instance it added.
		userListener = new ReferralChildListener(this);
		usersReference.addChildEventListener(userListener);
		
		bonusListener = new ReferralBonusChildListener(this);
		referralsReference.addChildEventListener(bonusListener);
	}
	
	private void setupStyles() {
		// Falls back to an empty string when no id has been stored yet.
		userId = preferences.getString(StringDecoder.decode(""), "");
		setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
		// Lets the user select and copy the shown text with a long press.
		selectableText.setTextIsSelectable(true);
		// Each styled view gets a fresh helper drawable with its own four arguments. Elevation 10f
		// is in pixels.
		rewardLayout.setBackground(new ReferralFillDrawable(this).applyStyle(50, 2, 0xFFF9A825, 0xFFFFFFFF));
		rewardLayout.setElevation(10f);
		submitButton.setBackground(new ReferralStrokeDrawable(this).applyStyle(50, 0, 0xFF2196F3, 0xFFF9A825));
		bannerLayout.setBackground(new ReferralRingDrawable(this).applyStyle(10, 0, 0xFF2196F3, 0xFFF9A825));
		shareButton.setBackground(new ReferralButtonBackground(this).applyStyle(10, 0, 0xFF2196F3, 0xFFF9A825));
		submitButton.setElevation(10f);
		showSection();
	}
	
	/**
	 * The four checks are independent ifs, not else-if, and each shows one section and hides the
	 * other three. If more than one comparison matches, the last matching block decides. If none
	 * match, the sections keep the visibility set in the layout. getStringExtra returns null when
	 * the extra is absent, and equals then throws NullPointerException, so the intent must carry
	 * it.
	 */
	public void showSection() {
		
		if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			sectionOne.setVisibility(View.VISIBLE);
			sectionTwo.setVisibility(View.GONE);
			sectionThree.setVisibility(View.GONE);
			sectionFour.setVisibility(View.GONE);
		}
		if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			sectionTwo.setVisibility(View.VISIBLE);
			sectionOne.setVisibility(View.GONE);
			sectionThree.setVisibility(View.GONE);
			sectionFour.setVisibility(View.GONE);
		}
		if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			sectionThree.setVisibility(View.VISIBLE);
			sectionFour.setVisibility(View.GONE);
			sectionOne.setVisibility(View.GONE);
			sectionTwo.setVisibility(View.GONE);
		}
		if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			sectionFour.setVisibility(View.VISIBLE);
			sectionOne.setVisibility(View.GONE);
			sectionTwo.setVisibility(View.GONE);
			sectionThree.setVisibility(View.GONE);
		}
	}
	
	
	private ChildEventListener userListener;
	
	private ChildEventListener bonusListener;
	
	private ArrayList<HashMap<String, Object>> referralItems = new ArrayList<>();
	
	ArrayList<HashMap<String, Object>> referralList = new ArrayList<>();
	
	/**
	 * Both references are built during construction from database, so they must stay below that
	 * field.
	 */
	private DatabaseReference referralsReference = database.getReference(StringDecoder.decode(""));
	
	DatabaseReference usersReference = database.getReference(StringDecoder.decode(""));
}
