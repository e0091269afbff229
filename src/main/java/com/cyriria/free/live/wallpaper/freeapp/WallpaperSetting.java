/*
 * Builds a settings screen for a live wallpaper. Each row either flips a "0"/"1" string
 * preference, opens a dialog that stores a chosen index as a string, or drives a seek bar that
 * stores a size. Every write goes to the default SharedPreferences with apply() and is then
 * announced by key to LiveWallpaperUnityFacade's events proxy, so the wallpaper side can read the
 * new value. onCreate wires every row once, after mDefaultPreferences is set, because each setup
 * method reads it at once to draw its current state. A reset dialog puts most keys back to their
 * defaults and redraws the checkmarks and size controls, and a banner ad is loaded on create and
 * destroyed on destroy.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class WallpaperSetting extends Activity {
	// ************* Dialog Box *****************

	AlertDialog alertDialog1, powermanagementDialog, backgroundDialog;
	/**
	 * Declared as DialogInterface, so clockFace casts it to AlertDialog to call show().
	 */
	DialogInterface clockDialog;
	/**
	 * value is scratch space shared by several setup methods and click handlers. Each reads its
	 * preference again right before use, so none relies on what another left there. checkitem
	 * carries the power-management choice into its dialog, and size tracks the seek bar.
	 */
	int checkitem = 0, size, value;

	CharSequence values[] = { " Digital ", " Analog" };
	/**
	 * Index order here is the stored clock number: choosing the second entry writes "1" to
	 * unity_Clock_no.
	 */
	CharSequence Clockstring[] = { " Clock 1 ", "Clock 2" };
	/**
	 * Ten entries for background_dialogbox, which stores the chosen position 0..9. The radio
	 * dialog in setwallpaperdilog covers only positions 0..3.
	 */
	CharSequence backgroundstring[] = { " Background 1", "Background 2",
			"Background 3", "Background 4", "Background 5", "Background 6",
			"Background 7", "Background 8", "Background 9", "Background 10" };

	// ****************Power Management String********************

	CharSequence powermanagementstring[] = { " Battery Saver ", " Balanced",
			"High Performance" };

	/**
	 * Editor over the same default preferences, created in onCreate. The methods here write
	 * through fresh mDefaultPreferences.edit() calls instead.
	 */
	static SharedPreferences.Editor editor;

	private SharedPreferences mDefaultPreferences;
	/**
	 * Loaded at the end of onCreate, defaulting to false when the key is absent.
	 */
	boolean IsShowAdsOnBackPress;

	SharedPreferences SP;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since a window feature can no longer be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Assigned before any setup call below, because each of them reads this field at once to
		// draw its checkmark or seek bar.
		mDefaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());

		setContentView(R.layout.settinglayer);
		// The banner is built in code with the placement id from resources and added to the
		// container from the layout. onDestroy releases it.
		adView = new AdView(this, getString(R.string.FacebookBanner_id),
				AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		LinearLayout adContainer = findViewById(R.id.banner_container);

		// Add the ad view to your activity layout
		adContainer.addView(adView);

		// Request an ad
		adView.loadAd();
		
		// Each call reads its stored value, shows it, and attaches the listener for one row. Each
		// touches only its own views and keys, apart from the shared value field.
		unity_butterfly();
		unityTouchEffect();
		unity_Waterdrop();
		unity_Leaves();
		unity_rippleEffect();
		unity_clock_show_hide();
		unity_Background();

		unity_Weathereffect();
		powermanagement();
		unitySize();
		rateus();
		morefun();
		share();
		about();
		reset();

		// SP opens the same default preferences a second time, and editor and the ad flag are
		// taken from it.
		SP = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());
		editor = SP.edit();
		IsShowAdsOnBackPress = SP.getBoolean("IsShowAdsOnBackPress", false);
	}

	@Override
	protected void onDestroy() {
		// Destroying the banner before the activity goes releases the ad view's resources.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Opens the store listing for this app's own package through an ACTION_VIEW intent on a web
	 * address.
	 */
	void rateus() {
		findViewById(R.id.layout_Rate).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://play.google.com/store/apps/details?id="
										+ getApplication().getPackageName())));

					}

				});

	}

	/**
	 * Opens a fixed developer listing through ACTION_VIEW. The address does not depend on the
	 * package.
	 */
	void morefun() {
		findViewById(R.id.layout_More).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/developer?id=CyriRia+Wallpaper+Series")));
					}
				});
	}

	/**
	 * Shows a titleless dialog with the about layout; its confirm button only dismisses it.
	 */
	void about() {
		findViewById(R.id.layout_about).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final Dialog dialog = new Dialog(WallpaperSetting.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.about);
						dialog.findViewById(R.id.btn_conferm)
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
						dialog.show();

					}
				});

	}

	/**
	 * Asks for confirmation in a titleless dialog. Only the confirm button runs RestAllValues, and
	 * both buttons close the dialog.
	 */
	void reset() {
		findViewById(R.id.layout_reset).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final Dialog dialog = new Dialog(WallpaperSetting.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.resetsetting);
						dialog.findViewById(R.id.layout_confirm)
								.setOnClickListener(
										new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// The reset writes and redraws happen while the
												// dialog is still up, so dismissing it returns to
												// rows that already show the defaults.
												RestAllValues();
												dialog.dismiss();
											}
										});
						dialog.findViewById(R.id.layout_cancel)
								.setOnClickListener(
										new View.OnClickListener() {

											@Override
											public void onClick(View v) {

												dialog.dismiss();
											}
										});
						dialog.show();

					}
				});
	}

	/**
	 * Sends a plain-text recommendation holding the store address for this package. createChooser
	 * lets the user pick among apps that accept ACTION_SEND with text/plain.
	 */
	void share() {
		findViewById(R.id.layout_share).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An exception thrown while building or starting the intent lands in the
						// empty catch, so the tap then has no visible effect.
						try {
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_SUBJECT,
									"My application name");
							sendIntent
									.putExtra(Intent.EXTRA_TEXT,
											"\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
													+ getApplicationContext()
															.getPackageName()
													+ "\n\n");
							sendIntent.setType("text/plain");
							startActivity(Intent.createChooser(sendIntent, "choose one"));

						} catch (Exception e) {

						}

					}
				});
	}

	
	/**
	 * Writes the default for each toggle and chooser key, notifying the events proxy after every
	 * write, and sets each checkmark to match. Clock, ripple, touch and butterfly go back on,
	 * leaves and water drops go off, and the clock and background indexes go to 0. The
	 * weather-effect number and power-management keys keep their values.
	 */
	void RestAllValues()
	{
		mDefaultPreferences.edit()
		.putString("unity_Clock_no", "0")
		.apply();
		// The notification follows apply(), which updates the in-memory preferences at once, so a
		// reader reacting to it sees the new value.
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Clock_no");
		
		mDefaultPreferences.edit()
		.putString("unity_background_no", "0")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
		
		mDefaultPreferences.edit()
		.putString("unity_clock_showhide", "1")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
		// Visibility mirrors the stored flag, the same rule the toggle methods use: VISIBLE for
		// "1" and INVISIBLE for "0", which keeps the checkmark's space in the layout.
		findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
		
		mDefaultPreferences.edit()
		.putString("unity_water_ripple_surface", "1")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
		findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
		
		mDefaultPreferences.edit()
		.putString("unity_touch_effect", "1")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
		findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
		
		mDefaultPreferences.edit()
		.putString("unity_weathereffect_showhide", "0")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_weathereffect_showhide");
		// The leaves checkmark belongs to unity_weathereffect_showhide, the key unity_Leaves
		// toggles.
		findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
		
		mDefaultPreferences.edit()
		.putString("unity_waterdrop_showhide", "0")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
		findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
		
		mDefaultPreferences.edit()
		.putString("unity_butterfly", "1")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_butterfly");
		findViewById(R.id.butterfly_checkbox).setVisibility(View.VISIBLE);
		
		// Restores the size controls to their maximum: progress 50 is size 50 + 50 = 100 under the
		// seek bar mapping in unitySize, and the label is set to match.
		final TextView txt_size = findViewById(R.id.text_sizeseek);
		final SeekBar bar_size = findViewById(R.id.seek_size);
		txt_size.setText( "100");
		bar_size.setMax(50);
		bar_size.setProgress(50);
		
		mDefaultPreferences.edit()
		.putString("unity_size", "100")
		.apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");
		
	}
	/**
	 * Touch effect is on by default: with no stored value "1" is read, so the checkmark shows. The
	 * click handler below must use the same default, or the first tap would start from a different
	 * state.
	 */
	void unityTouchEffect() {
		

		// A stored value that is not an integer string makes Integer.parseInt throw
		// NumberFormatException here.
		if (Integer.parseInt(mDefaultPreferences.getString("unity_touch_effect", "1")) == 1) {
			findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
			
		} else {
			findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.layout_Toucheffect).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						// The handler reads the preference again on each tap instead of keeping a
						// local flag, so a reset is picked up. Example: stored "1" becomes "0",
						// the proxy is notified, and the checkmark hides.
						if (Integer.parseInt(mDefaultPreferences.getString("unity_touch_effect", "1")) == 1) {
							
							mDefaultPreferences.edit()
									.putString("unity_touch_effect", "0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
							findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
							

						} else {

							mDefaultPreferences.edit()
									.putString("unity_touch_effect", "1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
							findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
						}

					}
				});

	}

	
	/**
	 * Same toggle steps as unityTouchEffect, but water drops default to off: an absent key reads
	 * "0" and the checkmark starts hidden.
	 */
	void unity_Waterdrop() {
		

		if (Integer.parseInt(mDefaultPreferences.getString("unity_waterdrop_showhide", "0")) == 1) {
			findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);
			
		} else {
			findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.layout_waterdrop).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						if (Integer.parseInt(mDefaultPreferences.getString("unity_waterdrop_showhide", "0")) == 1) {
							
							mDefaultPreferences.edit()
									.putString("unity_waterdrop_showhide", "0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
							findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
							

						} else {

							mDefaultPreferences.edit()
									.putString("unity_waterdrop_showhide", "1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
							findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);
						}

					}
				});

	}
	
	/**
	 * Clock visibility toggle, on by default. The clock's face number is a separate key,
	 * unity_Clock_no.
	 */
	void unity_clock_show_hide() {
		

		if (Integer.parseInt(mDefaultPreferences.getString("unity_clock_showhide", "1")) == 1) {
			findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
			
		} else {
			findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
		}
		
		findViewById(R.id.layout_clockshowhide).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						if (Integer.parseInt(mDefaultPreferences.getString("unity_clock_showhide", "1")) == 1) {
							
							mDefaultPreferences.edit()
									.putString("unity_clock_showhide", "0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
							findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
							

						} else {

							mDefaultPreferences.edit()
									.putString("unity_clock_showhide", "1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
							findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
						}

					}
				});

	}

	/**
	 * Toggles unity_weathereffect_showhide, off by default, behind the leaves checkmark. Which
	 * weather effect plays is chosen separately under unity_weathereffect_nmber.
	 */
	void unity_Leaves() {

		if (Integer.parseInt(mDefaultPreferences.getString("unity_weathereffect_showhide", "0")) == 1) {
			findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.layout_leaves).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						if (Integer.parseInt(mDefaultPreferences.getString("unity_weathereffect_showhide", "0")) == 1) {
							
							mDefaultPreferences.edit()
									.putString("unity_weathereffect_showhide",
											"0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_weathereffect_showhide");
							findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
							

						} else {

							mDefaultPreferences.edit()
									.putString("unity_weathereffect_showhide",
											"1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_weathereffect_showhide");
							findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
						}

					}
				});
	}

	/**
	 * Butterfly toggle, on by default, with the same read, flip, notify and redraw steps as the
	 * other toggles.
	 */
	void unity_butterfly() {

		if (Integer.parseInt(mDefaultPreferences.getString("unity_butterfly", "1")) == 1) {
			findViewById(R.id.butterfly_checkbox).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.butterfly_checkbox).setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.layout_butterfly).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						if (Integer.parseInt(mDefaultPreferences.getString(
								"unity_butterfly", "1")) == 1) {
							
							mDefaultPreferences.edit()
									.putString("unity_butterfly", "0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_butterfly");
							findViewById(R.id.butterfly_checkbox).setVisibility(View.INVISIBLE);

						} else {

							mDefaultPreferences.edit()
									.putString("unity_butterfly", "1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_butterfly");
							findViewById(R.id.butterfly_checkbox).setVisibility(View.VISIBLE);
						}

					}

				});
	}

	/**
	 * Toggles unity_water_ripple_surface, on by default, behind the ripple-effect row.
	 */
	void unity_rippleEffect() {

		if (Integer.parseInt(mDefaultPreferences.getString("unity_water_ripple_surface", "1")) == 1) {
			findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.layout_RippleEffect).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						if (Integer.parseInt(mDefaultPreferences.getString("unity_water_ripple_surface", "1")) == 1) {
							
							mDefaultPreferences.edit()
									.putString("unity_water_ripple_surface", "0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
							findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
							

						} else {

							mDefaultPreferences.edit()
									.putString("unity_water_ripple_surface", "1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
							findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
						}

					}
				});
	}

	/**
	 * Wires the weather-effect row to setweathereffect. The value read at setup is read again on
	 * every tap and once more inside the dialog.
	 */
	void unity_Weathereffect() {

		value = Integer.parseInt(mDefaultPreferences.getString(
				"unity_weathereffect_nmber", "0"));
		findViewById(R.id.layout_weathereffect).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
                        value=Integer.parseInt(mDefaultPreferences.getString("unity_weathereffect_nmber","0"));
						setweathereffect();
					}
				});

	}

	/**
	 * Wires the background button to the radio dialog in setwallpaperdilog.
	 */
	void unity_Background() {

		value = Integer.parseInt(mDefaultPreferences.getString(
				"unity_background_no", "0"));
		findViewById(R.id.Btn_Background).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						value=Integer.parseInt(mDefaultPreferences.getString("unity_background_no","0"));

						setwallpaperdilog();
					}
				});

	}

	/**
	 * Shows a radio dialog of four backgrounds. The position of an id in valuebackground is the
	 * stored number, so picking background_3 writes "2".
	 */
	void setwallpaperdilog() {
		final int valuebackground[] = { R.id.background_1, R.id.background_2,
				R.id.background_3, R.id.background_4 };
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.setbackground);
		RadioGroup radiogroup = dialog
				.findViewById(R.id.group_radio_background);
		value = Integer.parseInt(mDefaultPreferences.getString(
				"unity_background_no", "0"));

		// Checks the stored choice before the listener is attached, so this preselection neither
		// writes a preference nor closes the dialog. A stored number outside 0..3 leaves every
		// button unchecked.
		for (int i = 0; i < 4; i++) {
			if (value == i) {
				radiogroup.check(valuebackground[i]);
				break;
			}
		}

		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the checked id back to its position. An id not in the array writes nothing,
				// and the dialog closes either way.
				for (int i = 0; i < 4; i++) {
					if (checkedId == valuebackground[i]) {
						mDefaultPreferences.edit()
								.putString("unity_background_no", "" + i)
								.apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
						break;

					}
				}
				dialog.dismiss();

			}
		});
		dialog.show();
	}

	/**
	 * Wires the power-management row to its dialog, passing the stored mode as the item to
	 * preselect.
	 */
	void powermanagement() {
		value = Integer.parseInt(mDefaultPreferences.getString(
				"unity_clock_powermanament", "0"));

		findViewById(R.id.layout_powermangment).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						value = Integer.parseInt(mDefaultPreferences
								.getString("unity_clock_powermanament", "0"));

						// A stored number other than 0 or 1, negatives included, preselects item
						// 2, so the dialog always gets an index within its three entries.
						if (value == 0) {
							checkitem = 0;
						} else if (value == 1) {
							checkitem = 1;
						} else {
							checkitem = 2;
						}
						Powermanagement_dialogbox(checkitem);
					}
				});
	}

	/**
	 * Size is stored as a string from 50 to 100. Example: "80" shows 80 and sets progress 80 - 50
	 * = 30.
	 */
	void unitySize() {
		size = Integer.parseInt(mDefaultPreferences.getString("unity_size",
				"100"));

		final TextView txt_size = findViewById(R.id.text_sizeseek);
		final SeekBar bar_size = findViewById(R.id.seek_size);

		// Seek bar progress 0..50 maps to size 50..100
		txt_size.setText("" + size);
		bar_size.setMax(50);
		// setProgress keeps progress within 0..50. A stored size outside 50..100 moves the thumb
		// to the nearest end while the label still shows the stored number.
		bar_size.setProgress(size - 50);

		bar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Dragging only updates the label and size. The preference is written once, when
				// the touch ends.
				size = progress + 50;
				txt_size.setText("" + size);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// size holds the last value from onProgressChanged, so the saved size is where the
				// thumb stopped.
				mDefaultPreferences.edit()
				.putString("unity_size", String.valueOf(size))
				.apply();
				LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");
				

			}
		});

	}

	/**
	 * Shows a two-choice radio dialog for the weather effect. The index of the id in
	 * valueweathereffect is what gets stored, so choosing snow writes "1".
	 */
	void setweathereffect() {
		final int valueweathereffect[] = { R.id.rain, R.id.snow };
		final Dialog dialog = new Dialog(WallpaperSetting.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.totalfish);
		RadioGroup radiogroup = dialog
				.findViewById(R.id.group_radio_weathereffecct);
		value = Integer.parseInt(mDefaultPreferences.getString(
				"unity_weathereffect_nmber", "0"));

		// Preselects before attaching the listener, as in setwallpaperdilog. A stored number other
		// than 0 or 1 checks nothing.
		for (int i = 0; i < 2; i++) {
			if (value == i) {
				radiogroup.check(valueweathereffect[i]);
				break;
			}
		}

		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						for (int i = 0; i < 2; i++) {
							if (checkedId == valueweathereffect[i]) {
								
								mDefaultPreferences.edit()
								.putString("unity_weathereffect_nmber", ""
										+ i)
								.apply();
								LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_weathereffect_nmber");
		
								break;

							}
						}
						dialog.dismiss();

					}

				});

		dialog.show();
	}

	/**
	 * Builds a single-choice list of the clock names with checkitem highlighted. A tap stores the
	 * tapped position as unity_Clock_no, notifies the proxy, and dismisses through clockDialog.
	 */
	public void clockFace(int checkitem) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Change Clock");
		builder.setSingleChoiceItems(Clockstring, checkitem,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						
					
						mDefaultPreferences.edit()
								.putString("unity_Clock_no", "" + item)
								.apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Clock_no");

						clockDialog.dismiss();
					}
				});

		

		// clockDialog is set before show(), so it is non-null by the time the item listener can
		// fire.
		clockDialog = builder.create();

		((AlertDialog) clockDialog).show();

	}

	/**
	 * Single-choice list over the ten background names. The tapped position 0..9 is stored as
	 * unity_background_no and the dialog is dismissed through backgroundDialog.
	 */
	public void background_dialogbox(int checkitem) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Change Background");

		builder.setSingleChoiceItems(backgroundstring, checkitem,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {

						mDefaultPreferences.edit()
								.putString("unity_background_no", ""+item)
								.apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");

						backgroundDialog.dismiss();
					}
				});

		backgroundDialog = builder.create();
		backgroundDialog.show();

	}

	/**
	 * Power-mode list with checkitem preselected. Tapping a mode saves it and closes the dialog at
	 * once.
	 */
	public void Powermanagement_dialogbox(int checkitem) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Power Management");
		// The positive button has an empty handler. AlertDialog dismisses itself after one of its
		// buttons is clicked, so this button closes without saving.
		builder.setPositiveButton("Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					
					}
				});
		builder.setSingleChoiceItems(powermanagementstring, checkitem,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Item index 0, 1 or 2 is stored as the matching string, in the order of
						// the entries in powermanagementstring.
						switch (item) {
						case 0:
							mDefaultPreferences.edit()
									.putString("unity_clock_powermanament", "0")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
							break;
						case 1:
							
							mDefaultPreferences.edit()
									.putString("unity_clock_powermanament", "1")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
							break;
						case 2:

							mDefaultPreferences.edit()
									.putString("unity_clock_powermanament", "2")
									.apply();
							LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
							break;
						}

						// Dismisses after the switch even for an item outside 0..2, which writes
						// nothing.
						powermanagementDialog.dismiss();
					}
				});

		powermanagementDialog = builder.create();
		powermanagementDialog.show();

	}

	/**
	 * Closes the activity directly with finish() instead of calling the superclass.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
