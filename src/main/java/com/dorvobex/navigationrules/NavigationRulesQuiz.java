package com.dorvobex.navigationrules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.navigationrules.flyby.FlybyGame;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * One activity runs both quiz and learn modes for every rule category. Each category lists asset
 * folder names in a string array, and each image in a folder is a rule whose display name is
 * encoded in its file name. The lint suppression covers the HashMap<Integer, Integer> keyed by
 * small ints.
 */
@SuppressLint("UseSparseArrays")
public class NavigationRulesQuiz extends Activity 
{
   private static final String TAG = "NavigationRulesQuiz Activity";

   /**
    * Static, so it outlives one activity instance. onExit and onDestroy release it and set it to
    * null, which is why every play call checks for null first.
    */
   private static SoundPool soundPool; // plays sound effects
   private PowerManager.WakeLock wl; // screen wake lock
   /**
    * Keys are chosen in onCreate: 0 correct, 1 incorrect, 2 completed quiz, 4 learned all, 5 to 24
    * signal sounds; 3 is not used.
    */
   private Map<Integer, Integer> soundMap; // maps IDs to SoundPool  
   private Dialog colorDialog; // for color choices dialog
   private Dialog navDialog; // for helps dialog
   private Dialog selectMainDialog; // for main dialog
   private Dialog selectQuizDialog; // for quiz dialog
   private Dialog selectLearnDialog; // for learn dialog
   /**
    * Counts confirmed rules in the current quiz or learn run. It drives the question number shown
    * and the end-of-run test.
    */
   private int correctAnswers; // number of correct answers
   /**
    * Counts every tap in a quiz, right or wrong; learn modes do not use it.
    */
   private int totalGuesses; // number of guesses made
   /**
    * Key is an asset folder name; the value says whether that folder's files join the pool. Every
    * key is loaded as true.
    */
   private Map<String, Boolean> aidsList; //	regulatory markers list
   private Map<String, Boolean> basicLightsList; //	basic lights list
   private Map<String, Boolean> dayShapesList; //	day shapes list
   private Map<String, Boolean> distressSignalsList; //	distress signals list
   private Map<String, Boolean> lightsList; //	lights list
   private Map<String, Boolean> soundsList; //	sounds list
   private Map<String, Boolean> soundSignalsList; //	sound signals list
   private Map<String, Boolean> peckingOrderList; //	pecking order list
   /**
    * All file names (without .png) from the enabled folders of the current quiz category. Wrong
    * answers for the buttons are drawn from it.
    */
   private List<String> guessNameList; // quiz positions
   /**
    * Rules still to show in learn mode, consumed from the front.
    */
   private List<String> learnList; // learn list
   /**
    * Every name in the current learn category. It does not shrink during a run, so it serves as
    * both the total and the button pool.
    */
   private List<String> learnNameList; // learn name list
   /**
    * Questions still to ask, consumed from the front by the load methods.
    */
   private List<String> quizList; // quiz list
   /**
    * Number of button rows filled on each load; every load method sets it before use.
    */
   private int guessRows; // number of rows in rules grid
   /**
    * Picks quiz questions, button positions and random background colours.
    */
   private Random random; // used to generate quiz
   private Random learnRandom; // used to generate learn
   private RelativeLayout buttonRelativeLayout; // layout of quiz buttons
   /**
    * File name of the current rule including its folder prefix, e.g. "x-Stern_light". getRuleName
    * turns it into button text.
    */
   private String correctAnswer; // correct rule for the current quiz
   /**
    * Display name of the current correct answer, set by the load methods and read by the image tap
    * listeners.
    */
   private String ruleName; // name of rule
   private ImageView ruleImageView; // displays a rule
   private ImageView flybyImageView; // displays flyby
   private ImageView welldeckImageView; // displays a welldeck 
   private TextView questionNumberTextView; // shows current question #
   private TextView helpTextView; // displays rule
   private TextView guessRuleTextView; // displays rule
   private TextView ruleInfoTextView; // displays rule information when clicked
   private TextView titleTextView; // displays status of learn mode
   private Handler handler; // used to delay loading next rule
   private Animation shakeAnimation; // shake for incorrect answer
   private Animation flybyAnimation; // flyby for intro screen
   private Animation welldeckAnimation; // welldeck for intro screen
   private Animation flyAnimation; // used for fly mode
   private Animation acvAnimation; // used for ACV mode
   private Animation distressAnimation; //	used for DIST mode
   private Animation lawAnimation; //	used for LAW mode
   private Animation subAnimation; //	used for SUB mode
   MediaPlayer failMediaPlayer; // used for fail sound
   
   /**
    * These ids are both the item ids given to menu.add and the cases onOptionsItemSelected
    * switches on.
    */
   private static final int QUIZ_MENU_ID = 1;
   private static final int LEARN_MENU_ID = 2;
   private static final int COLOR_CHOICE_MENU_ID = 3;
   private static final int HELP_MENU_ID = 4;
   private static final int EXIT_ID = 5;
   /**
    * submitGuess divides 1000 by the guesses for the percentage; that literal holds only while
    * this stays 10.
    */
   private static final int MAX_RULES = 10; // questions per quiz
   /**
    * The literal 700 in submitPeckingOrderGuess holds only while this stays 7. The question total
    * and the perfect-score test read the constant directly.
    */
   private static final int MAX_PECKING_RULES = 7; // questions per pecking order quiz

   // configure quiz or stop quiz when main button is pressed
   private OnClickListener mainQuizButtonListener = new OnClickListener()
   {
	  // called when main quiz button is pressed
	  public void onClick(View v) 
      {
		 flybyImageView.clearAnimation(); // clears flyby
		 flybyImageView.setVisibility(View.GONE); // hides flyby
		 welldeckImageView.clearAnimation(); // clears welldeck
         ruleImageView.clearAnimation(); // clears rule
		 // The quiz dialog is built and shown before the main one is dismissed. The field is set
		 // to null because mainSelectDialog builds a fresh dialog each time.
		 quizSelectDialog(); // show quiz select dialog
		 selectMainDialog.dismiss(); // hide main select dialog
         selectMainDialog = null; // dismiss main select dialog
      } 
   }; 

   // configure learn or stop learn when main button is pressed
   private OnClickListener mainLearnButtonListener = new OnClickListener()
   {
      // called when main learn button is pressed
	  public void onClick(View v) 
      {
    	 flybyImageView.clearAnimation(); // clears flyby
         flybyImageView.setVisibility(View.GONE); // hides flyby
         welldeckImageView.clearAnimation(); // clears welldeck
         ruleImageView.clearAnimation(); // clears rule
         // Same order as the quiz button: build the learn dialog, then drop the main one.
         learnSelectDialog(); // show learn select dialog
         selectMainDialog.dismiss(); // hide main select dialog
         selectMainDialog = null; // dismiss main select dialog
      } 
   };
   
   // called when aids quiz button is pressed
   private OnClickListener aidsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 // helpTextView holds the pecking order learn progress; hiding it keeps that counter off
    	 // the quiz screen.
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 // ruleImageView keeps a single click listener, so each mode button installs its own tap
    	 // behaviour before resetting, replacing the previous mode's.
    	 ruleImageView.setOnClickListener(moveViewListener); // enable fly mode
         resetAidsQuiz(); // reset aids quiz
         selectQuizDialog.dismiss(); // hide quiz select dialog
	  }
   };
   
   // called when basic lights quiz button is pressed
   private OnClickListener basicLightsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help   	  
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
	     // Basic lights replays the rule's own animation on tap instead of flying the image.
	     ruleImageView.setOnClickListener(basicLightsViewListener); // disable fly mode
    	 resetBasicLightsQuiz(); // reset basic lights quiz
    	 selectQuizDialog.dismiss(); // hide quiz select dialog
    	 selectQuizDialog = null; // dismiss quiz select dialog   	  
      }
   };
   
   // called when day shapes quiz button is pressed
   private OnClickListener dayShapesButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 ruleImageView.setOnClickListener(moveViewListener); // enable fly mode    	  
    	 resetDayshapesQuiz(); // reset dayshapes quiz
         selectQuizDialog.dismiss(); // hide quiz select dialog 
    	 selectQuizDialog = null; // dismiss quiz select dialog   	  
      }
   };
   
   // called when lights quiz button is pressed
   private OnClickListener lightsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 ruleImageView.setOnClickListener(moveViewListener); // enable fly mode    	  
         resetLightsQuiz(); // reset lights quiz
         selectQuizDialog.dismiss(); // hide quiz select dialog   	  
         selectQuizDialog = null; // dismiss quiz select dialog   	  
      }
   };
   
   // called when sounds quiz button is pressed
   private OnClickListener soundsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 // In the sounds quiz, tapping the image replays the current signal sound.
     	 ruleImageView.setOnClickListener(repeatSoundListener); // enable repeat sounds   	  
         resetSoundsQuiz(); // reset sounds quiz
         selectQuizDialog.dismiss(); // hide quiz select dialog   	  
         selectQuizDialog = null; // dismiss quiz select dialog   	  
      }
   };
   
   // called when sound signals quiz button is pressed
   private OnClickListener soundSignalsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 ruleImageView.setOnClickListener(moveViewListener); // enable fly mode    	  
    	 resetSoundSignalsQuiz(); // reset sound signals quiz
         selectQuizDialog.dismiss(); // hide quiz select dialog
         selectQuizDialog = null; // dismiss quiz select dialog   	  
      }
   }; 
   
   // called when pecking order quiz button is pressed
   private OnClickListener peckingOrderButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 ruleImageView.setOnClickListener(moveViewListener); // enable fly mode    	  
    	 resetPeckingOrderQuiz(); // reset pecking order quiz
    	 selectQuizDialog.dismiss(); // hide quiz select dialog
         selectQuizDialog = null; // dismiss quiz select dialog   	  
      }
   }; 
   
   // called when aids learn button is pressed
   private OnClickListener learnAidsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 // In learn modes, tapping the image shows that category's description of the current
     	 // rule.
     	 ruleImageView.setOnClickListener(showAidsInfoListener); // show info    	  
         resetAidsLearn(); // reset aids learn mode
         selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };
  
   // called when basic lights learn button is pressed
   private OnClickListener learnBasicLightsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 ruleImageView.setOnClickListener(showBasicLightsInfoListener); // show info    	  
     	 resetBasicLightsLearn(); // reset basic lights learn mode
     	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };  
 
   // called when day shapes learn button is pressed
   private OnClickListener learnDayShapesButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 ruleImageView.setOnClickListener(showDayshapesInfoListener); // show info	  
    	 resetDayshapesLearn(); // reset dayshapes learn mode
    	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };
   
   // called when distress signals learn button is pressed
   private OnClickListener learnDistressSignalsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 ruleImageView.setOnClickListener(showDistressSignalsInfoListener); // show info    	  
    	 resetDistressSignalsLearn(); // reset distress signals learn mode
    	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };
   
   // called when lights learn button is pressed
   private OnClickListener learnLightsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 ruleImageView.setOnClickListener(showLightsInfoListener); // show info    	  
    	 resetLightsLearn(); // reset lights learn mode
    	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };   
   
   // called when sounds learn button is pressed
   private OnClickListener learnSoundsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 // Tapping the image shows the rule's description and plays its signal again.
    	 ruleImageView.setOnClickListener(repeatSoundLearnListener); // show info    	  
    	 resetSoundsLearn(); // reset sounds learn mode   	  
    	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };
   
   // called when sound signals learn button is pressed
   private OnClickListener learnSoundSignalsButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 helpTextView.setVisibility(View.GONE); // hides help
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
     	 ruleImageView.setOnClickListener(showSoundsInfoListener); // show info    	  
     	 resetSoundSignalsLearn(); // reset sound signals learn mode
     	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   }; 
   
   // called when pecking order learn button is pressed
   private OnClickListener learnPeckingOrderButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 // Unlike the other mode buttons, this one leaves helpTextView alone, because
    	 // resetPeckingOrderLearn uses it for the progress count.
    	 ruleInfoTextView.setVisibility(View.GONE); // hides info
    	 ruleImageView.setOnClickListener(showPeckingOrderInfoListener); // show info    	  
    	 resetPeckingOrderLearn(); // reset pecking order learn mode
    	 selectLearnDialog.dismiss(); // hide learn select dialog
         selectLearnDialog = null; // dismiss learn select dialog   	  
      }
   };   
   
   // called when rule information text view is clicked
   private OnClickListener ruleInfoTextViewListener = new OnClickListener()
   {
	  public void onClick(View v) 
      {
		 // Tapping the description hides it; the next tap on the image shows it again.
		 ruleInfoTextView.setVisibility(View.GONE); // hides info
      }
   };
   
   // called when user makes guess
   private OnClickListener guessButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
         submitGuess((TextView) v); // accept and process the guess 
      }
   };
   
   // called when user makes pecking order guess
   private OnClickListener guessPeckingOrderButtonListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	  submitPeckingOrderGuess((TextView) v); // accept and process the guess  
      }
   };  
   
   // called when user makes learn guess
   private OnClickListener learningButtonListener = new OnClickListener()
   {
	  public void onClick(View v) 
      {  
		 // Hides the description after the same one-second delay used to load the next rule, so it
		 // goes as the next rule appears.
		 handler.postDelayed( // waits 1 second before hiding info
         new Runnable() 
         {
			public void run() 
            {	
			   ruleInfoTextView.setVisibility(View.GONE); // hides info
         	}
         }, 1000); // 1 second delay
         submitLearning((TextView) v); // accept and process the guess 
      }
   };
   
   // called when user makes pecking order learn guess
   private OnClickListener learningPeckingOrderButtonListener = new OnClickListener()
   {
	  public void onClick(View v) 
      {
		 handler.postDelayed( // waits 1 second before hiding info
         new Runnable() 
         {
			public void run() 
            {	
			   ruleInfoTextView.setVisibility(View.GONE); // hides info
         	}
         }, 1000); // 1 second delay         
    	 submitPeckingOrderLearning((TextView) v); // accept and process the guess 
      }
   };   
   
   // handles menu item selections
   @Override
   public boolean onOptionsItemSelected(MenuItem item) 
   {
      switch (item.getItemId()) 
      {
         case QUIZ_MENU_ID: // quiz selection
        	// autoPause pauses every active stream, so a signal sound does not keep playing behind
        	// the dialog.
        	soundPool.autoPause(); // pause sound while dialog is showing
			quizSelectDialog(); // show quiz select dialog
            return true;
         case LEARN_MENU_ID: // learn selection
      	    soundPool.autoPause(); // pause sound while dialog is showing
      	    learnSelectDialog(); // show learn select dialog
      	    return true;  
         case COLOR_CHOICE_MENU_ID: // background color choice selection         
    	    soundPool.autoPause(); // pause sound while dialog is showing
            backgroundColorDialog(); // show color choice dialog
            return true;
         case HELP_MENU_ID: // help selection
        	soundPool.autoPause(); // pause sound while dialog is showing
        	navHelpDialog(); // show help dialog
        	return true; 
         case EXIT_ID: // allows user to exit program
        	onExit(); // exit
            return true;            
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) 
   {
      super.onCreate(savedInstanceState);
      // The screen is fixed to portrait.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setContentView(R.layout.main); // inflate the GUI  
         
      // set screen wake lock
      PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
      // Keeps the screen fully on. The lock is acquired in onResume and released in onPause, so it
      // is held only while the activity is in front. Wake locks are reference counted by default,
      // so each acquire needs its release.
      wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "stayLit");

      // MediaPlayer.create returns null when the resource cannot be prepared, which is why every
      // use of failMediaPlayer checks for null.
      failMediaPlayer = MediaPlayer.create(this, R.raw.fail); // create fail sound
      
      guessNameList = new ArrayList<String>(); // list of quiz positions
      learnList = new ArrayList<String>(); // list of learn list
      learnNameList = new ArrayList<String>(); // list of learn name list
      quizList = new ArrayList<String>(); // list of quiz names list
      aidsList = new HashMap<String, Boolean>(); // regulatory markers list
      basicLightsList = new HashMap<String, Boolean>(); // basic lights list
      dayShapesList = new HashMap<String, Boolean>(); // day shapes list
      distressSignalsList = new HashMap<String, Boolean>(); // distress signals list
      lightsList = new HashMap<String, Boolean>(); // lights list
      soundsList = new HashMap<String, Boolean>(); // sounds list
      soundSignalsList = new HashMap<String, Boolean>(); // sound signals list
      peckingOrderList = new HashMap<String, Boolean>(); // pecking order list
      guessRows = 4; // default number of rows displaying rule
      // Created on the main thread, so delayed tasks posted to it run on the UI thread and may
      // touch views.
      handler = new Handler(); // used to perform delayed loading of the next rule
      learnRandom = new Random(); // Random number generator for learn mode
      random = new Random(); // generates random numbers for quiz mode
    
      // load animations from XML files
      flyAnimation =  AnimationUtils.loadAnimation(this, R.anim.animation); // fly mode 
      shakeAnimation =  AnimationUtils.loadAnimation(this, R.anim.incorrect_shake); // used for wrong answer
      // The shake plays once and then repeats three times, four runs in all.
      shakeAnimation.setRepeatCount(3); // animation repeats three times      
      acvAnimation =  AnimationUtils.loadAnimation(this, R.anim.acv); // used for ACV mode
      distressAnimation =  AnimationUtils.loadAnimation(this, R.anim.distress); // used for DIST mode
      lawAnimation =  AnimationUtils.loadAnimation(this, R.anim.law); // used for LAW mode
      subAnimation =  AnimationUtils.loadAnimation(this, R.anim.sub); // used for SUB mode
      flybyAnimation =  AnimationUtils.loadAnimation(this, R.anim.fly_by); // used for intro screen
      welldeckAnimation =  AnimationUtils.loadAnimation(this, R.anim.well_deck); // used for intro screen
      
      // One stream only. Every play uses priority 1, and when a new sound exceeds the limit the
      // oldest stream of equal priority is halted, so a new sound cuts off the one playing.
      soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // sound pool for sound effects
      // soundMap.get on a key that was never loaded returns null, and unboxing it in play throws
      // NullPointerException, so every key passed to play must be loaded here. load is
      // asynchronous; a play issued before loading finishes may be silent.
      soundMap = new HashMap<Integer, Integer>(); // maps keys to SoundPool sound IDs
      // create sound IDs for sounds in res
      soundMap.put(0, soundPool.load(this, R.raw.correct, 1)); // correct guess sound
      soundMap.put(1, soundPool.load(this, R.raw.incorrect, 1)); // incorrect guess sound
      soundMap.put(2, soundPool.load(this, R.raw.tada, 1)); // completed quiz sound
      soundMap.put(4, soundPool.load(this, R.raw.horn, 1)); // learned all sound
      soundMap.put(5, soundPool.load(this, R.raw.bell_3gongs, 1)); // bell_3gongs
      soundMap.put(6, soundPool.load(this, R.raw.bell_aground_less, 1)); // bell_aground_less
      soundMap.put(7, soundPool.load(this, R.raw.bell_l, 1)); // bell_l
      soundMap.put(8, soundPool.load(this, R.raw.bells3_gongs3, 1)); // bells3_gongs3
      soundMap.put(9, soundPool.load(this, R.raw.danger, 1)); // danger
      soundMap.put(10, soundPool.load(this, R.raw.horn_2s, 1)); // horn_2s
      soundMap.put(11, soundPool.load(this, R.raw.horn_4s, 1)); // horn_4s
      soundMap.put(12, soundPool.load(this, R.raw.horn_l, 1)); // horn_l
      soundMap.put(13, soundPool.load(this, R.raw.horn_l2s, 1)); // horn_l2s
      soundMap.put(14, soundPool.load(this, R.raw.horn_ll, 1)); // horn_ll
      soundMap.put(15, soundPool.load(this, R.raw.horn_s, 1)); // horn_s
      soundMap.put(16, soundPool.load(this, R.raw.whistle_2l2s, 1)); // whistle_2l2s
      soundMap.put(17, soundPool.load(this, R.raw.whistle_2s, 1)); // whistle_2s
      soundMap.put(18, soundPool.load(this, R.raw.whistle_3s, 1)); // whistle_3s
      soundMap.put(19, soundPool.load(this, R.raw.whistle_l, 1)); // whistle_l
      soundMap.put(20, soundPool.load(this, R.raw.whistle_l3s, 1)); // whistle_l3s
      soundMap.put(21, soundPool.load(this, R.raw.whistle_lls, 1)); // whistle_lls
      soundMap.put(22, soundPool.load(this, R.raw.whistle_lsls, 1)); // whistle_lsls
      soundMap.put(23, soundPool.load(this, R.raw.whistle_lss, 1)); // whistle_lss
      soundMap.put(24, soundPool.load(this, R.raw.whistle_s, 1)); // whistle_s
    
      // get aids names from XML file
      String[] aids = getResources().getStringArray(R.array.aids);
      // Each array entry is an asset folder name. All start enabled, and the reset methods list
      // files only from folders whose flag is true.
      for (String rule : aids) // loop through all ruless in the array
    	  aidsList.put(rule, true); // add rule  as image file name
    	  
      // get basic lights names from XML file
      String[] basicLights = getResources().getStringArray(R.array.basic_lights);
      for (String rule : basicLights) // loop through all rules in the array
    	  basicLightsList.put(rule, true); // add rule as image file name

      // get day shapes names from XML file
      String[] dayShapes = getResources().getStringArray(R.array.dayshapes);
      for (String rule : dayShapes) // loop through all rules in the array
    	  dayShapesList.put(rule, true); // add rule  as image file name

      // get distress signals names from XML file
      String[] distressSignals = getResources().getStringArray(R.array.distress_signals);
      for (String rule : distressSignals) // loop through all rules in the array
    	  distressSignalsList.put(rule, true); // add rule  as image file name
       	  
      // get lights names from XML file
      String[] lights = getResources().getStringArray(R.array.lights);
      for (String rule : lights) // loop through all rules in the array
    	  lightsList.put(rule, true); // add rule  as image file name

      // get sounds names from XML file
      String[] sounds = getResources().getStringArray(R.array.sounds);
      for (String rule : sounds) // loop through all rules in the array
    	  soundsList.put(rule, true); // add rule  as image file name
      
      // get sound names from XML file
      String[] soundSignals = getResources().getStringArray(R.array.sound_signals);
      for (String rule : soundSignals) // loop through all rules in the array
    	  soundSignalsList.put(rule, true); // add rule  as image file name
      
      // get pecking order names from XML file
      String[] peckingOrder = getResources().getStringArray(R.array.pecking_order);
      for (String rule : peckingOrder) // loop through all rules in the array
    	  peckingOrderList.put(rule, true); // add rule  as image file name
      
      // references to GUI layouts
      flybyImageView = (ImageView) findViewById(R.id.flybyImageView); 
      // The intro animations run until a main dialog button or the options menu clears them.
      flybyImageView.startAnimation(flybyAnimation); // starts flyby animation
      ruleImageView = (ImageView) findViewById(R.id.ruleImageView); 
      // Looked up with the same id as ruleImageView, so both fields point to one view. The
      // welldeck animation runs on the rule image, and clearAnimation on either field stops it.
      welldeckImageView = (ImageView) findViewById(R.id.ruleImageView); 
      welldeckImageView.startAnimation(welldeckAnimation); // starts welldeck animation
      buttonRelativeLayout = (RelativeLayout) findViewById(R.id.buttonRelativeLayout);
      guessRuleTextView = (TextView) findViewById(R.id.guessRuleTextView); 
      guessRuleTextView.setText(""); // clear text
      helpTextView = (TextView) findViewById(R.id.helpTextView); 
      questionNumberTextView = (TextView) findViewById(R.id.questionNumberTextView);
      questionNumberTextView.setText(""); // clear text
      ruleInfoTextView = (TextView) findViewById(R.id.ruleInfoTextView);
      // Tapping the description hides it.
      ruleInfoTextView.setOnClickListener(ruleInfoTextViewListener); // hide info when tapped
      titleTextView = (TextView) findViewById(R.id.titleTextView);

      // The main dialog opens at once, over the intro animations.
      mainSelectDialog(); //	show main select dialog
   } // end method onCreate

   @Override
   public void onPause() // called when NavigationRulesQuiz is paused
   {
	  super.onPause(); // call superclass onPause
      // Pairs with the acquire in onResume; releasing here keeps the screen lock from being held
      // while the activity is in the background.
      wl.release(); // release screen wake lock
   } // end method onPause

   @Override
   public void onResume()
   {
      super.onResume();
      wl.acquire(); // acquire screen wake lock
   } // end method onResume

   @Override
   public void onStop()
   {
      super.onStop();
   } 	 

   public void onExit()
   {
	  // soundPool is static, so nulling it after release makes every later play call skip at its
	  // null check.
	  soundPool.release(); // released resources
      soundPool = null; // resets variable
      if (failMediaPlayer != null) // in case it was created
      {
         failMediaPlayer.reset(); // to set it back to its uninitialized state
         failMediaPlayer.release(); // releases any resources held by the MediaPlayer
      } // end if
     
      finish(); // ends NavigationRulesQuiz
      super.onDestroy(); // release resources to reclaim memory
	  System.exit(0); // end Java VM  	
   } 
   
   @Override
   public void onDestroy() // called when NavigationRulesQuiz is destroyed
   {
	  // Same cleanup as onExit.
	  soundPool.release(); // released resources
      soundPool = null; // resets variable
      if (failMediaPlayer != null) // in case it was created
      {
         failMediaPlayer.reset(); // to set it back to its uninitialized state
         failMediaPlayer.release(); // releases any resources held by the MediaPlayer
      } // end if
     
      finish(); // ends NavigationRulesQuiz
      super.onDestroy(); // release resources to reclaim memory
	  System.exit(0); // end Java VM  	
   }
   
   // shows main dialog
   private void mainSelectDialog()
   {
	  // A new Dialog is built on each call, and callers set selectMainDialog to null after
	  // dismissing it.
	  selectMainDialog = new Dialog(this);
      selectMainDialog.setContentView(R.layout.main_dialog); // inflate GUI
      selectMainDialog.setTitle(R.string.main_dialog_title); // set title
      
      // get learn button and set its event handler
      Button learnButton = (Button) selectMainDialog.findViewById(R.id.mainLearnButton);
      learnButton.setOnClickListener(mainLearnButtonListener);
      
      // get quiz button and set its event handler
      Button quizButton = (Button) selectMainDialog.findViewById(R.id.mainQuizButton);
      quizButton.setOnClickListener(mainQuizButtonListener);
      
      selectMainDialog.show(); // show the dialog
   }  
   
   // shows quiz select dialog
   private void quizSelectDialog()
   {
	  // Stops any rule animation so the image is still behind the dialog.
	  ruleImageView.clearAnimation(); // clears animations
	  selectQuizDialog = new Dialog(this);
      selectQuizDialog.setContentView(R.layout.quiz_select_dialog); // inflate GUI
      selectQuizDialog.setTitle(R.string.main_quiz_select); // set title of dialog
      
      // get aids button and set its event handler
	  Button aidsButton = (Button) selectQuizDialog.findViewById(R.id.aidsButton);
	  aidsButton.setOnClickListener(aidsButtonListener);
      
	  // get basic lights button and set its event handler
	  Button basicLightsButton = (Button) selectQuizDialog.findViewById(R.id.basicLightsButton);
	  basicLightsButton.setOnClickListener(basicLightsButtonListener);
	  
	  // get day shapes button and set its event handler
      Button dayShapesButton = (Button) selectQuizDialog.findViewById(R.id.dayShapesButton);
      dayShapesButton.setOnClickListener(dayShapesButtonListener);
             
      // get lights button and set its event handler
      Button lightsButton = (Button) selectQuizDialog.findViewById(R.id.lightsButton);
      lightsButton.setOnClickListener(lightsButtonListener);
      
      // get sounds button and set its event handler
      Button soundsButton = (Button) selectQuizDialog.findViewById(R.id.soundsButton);
      soundsButton.setOnClickListener(soundsButtonListener);
      
      // get sound signals button and set its event handler
      Button soundSignalsButton = (Button) selectQuizDialog.findViewById(R.id.soundSignalsButton);
      soundSignalsButton.setOnClickListener(soundSignalsButtonListener);
      
      // get pecking order button and set its event handler
      Button peckingOrderButton = (Button) selectQuizDialog.findViewById(R.id.peckingOrderButton);
      peckingOrderButton.setOnClickListener(peckingOrderButtonListener);
   
      selectQuizDialog.show(); // show the dialog
   }
   
   // show learn select dialog
   private void learnSelectDialog()
   {
	  ruleImageView.clearAnimation(); // clears animations
	  selectLearnDialog = new Dialog(this);
      selectLearnDialog.setContentView(R.layout.learn_select_dialog); // inflate GUI
      selectLearnDialog.setTitle(R.string.learn_dialog_title); // set title of dialog

      // get aids button and set its event handler
	  Button aidsButton = (Button) selectLearnDialog.findViewById(R.id.learnAidsButton);
	  aidsButton.setOnClickListener(learnAidsButtonListener);
      
	  // get basic lights button and set its event handler
	  Button basicLightsButton = (Button) selectLearnDialog.findViewById(R.id.learnBasicLightsButton);
	  basicLightsButton.setOnClickListener(learnBasicLightsButtonListener);
	  
	  // get day shapes button and set its event handler
      Button dayShapesButton = (Button) selectLearnDialog.findViewById(R.id.learnDayShapesButton);
      dayShapesButton.setOnClickListener(learnDayShapesButtonListener);
      
      // get distress button and set its event handler
      Button distressSignalsButton = (Button) selectLearnDialog.findViewById(R.id.learnDistressSignalsButton);
      distressSignalsButton.setOnClickListener(learnDistressSignalsButtonListener);
      
      // get lights button and set its event handler
      Button lightsButton = (Button) selectLearnDialog.findViewById(R.id.learnLightsButton);
      lightsButton.setOnClickListener(learnLightsButtonListener);
      
      // get sounds button and set its event handler
      Button soundsButton = (Button) selectLearnDialog.findViewById(R.id.learnSoundsButton);
      soundsButton.setOnClickListener(learnSoundsButtonListener);
      
      // get sound signals button and set its event handler
      Button soundSignalsButton = (Button) selectLearnDialog.findViewById(R.id.learnSoundSignalsButton);
      soundSignalsButton.setOnClickListener(learnSoundSignalsButtonListener);
      
      // get pecking order button and set its event handler
      Button peckingOrderButton = (Button) selectLearnDialog.findViewById(R.id.learnPeckingOrderButton);
      peckingOrderButton.setOnClickListener(learnPeckingOrderButtonListener);
   
      selectLearnDialog.show(); // show the dialog
   }
   
   // set up and start next quiz
   private void resetAidsQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK);
	  titleTextView.setTextColor(Color.BLACK);
      titleTextView.setText(R.string.aton_select); // set next step
      showAidsMessage(); // show aids preliminary message
      
      // The answer pool is rebuilt from the enabled folders on every reset, so each quiz starts
      // from the full pool. An IOException from one folder ends the loop; names gathered before it
      // are kept and the error is only logged.
      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all rile names
    	 Set<String> rules = aidsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the rule on enabled rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (aidsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      // These are reset before loadNextRule, which prints the question number from correctAnswers.
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Draws MAX_RULES distinct names by rejection: a name already in quizList is drawn again
      // without advancing ruleCounter. guessNameList must hold at least MAX_RULES distinct names
      // or the loop never ends, and an empty list makes nextInt(0) throw IllegalArgumentException.
      // Example: from 30 names, ten distinct picks take about 12 draws on average.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_RULES file names to quizList
      while (ruleCounter <= MAX_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       // loadNextRule takes the head of quizList, so quizList always holds exactly the questions
       // not yet asked.
       loadNextRule(); // start quiz by loading first rule
   } // end method resetAidsQuiz  

// set up and start next quiz
   private void resetBasicLightsQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.rgb(0, 0, 0)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.WHITE); 
	  questionNumberTextView.setTextColor(Color.WHITE);
	  titleTextView.setTextColor(Color.WHITE);
      titleTextView.setText(R.string.basic_lights_select); // set next step
      // The basic lights toast is shown before the pool is built; it does not wait for the user.
      showToastMessage(); // show basic lights preliminary message.
      
      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all rile names
    	 Set<String> rules = basicLightsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the rule on enabled rules
         for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (basicLightsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Same distinct draw as resetAidsQuiz: at least MAX_RULES distinct names are needed, and an
      // empty pool makes nextInt throw.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_RULES file names to quizList
      while (ruleCounter <= MAX_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextRule(); // start quiz by loading first rule
   } // end method resetBasicLightsQuiz
   
   // set up and start next quiz
   private void resetDayshapesQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 255, 255, 255)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK);
	  titleTextView.setTextColor(Color.BLACK);
      titleTextView.setText(R.string.dayshapes_select); // set title to day shapes
      
      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all day shapes rule names
    	 Set<String> rules = dayShapesList.keySet(); 
    	 
    	 // get list of all answers (file names) for the day shapes rules on enabled rules
         for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (dayShapesList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Same distinct draw as resetAidsQuiz: at least MAX_RULES distinct names are needed, and an
      // empty pool makes nextInt throw.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_RULES file names to quizList
      while (ruleCounter <= MAX_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextRule(); // start quiz by loading first rule
   } // end method resetDayshapesQuiz
   
   // set up and start next quiz
   private void resetLightsQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
      Color.rgb(0, 0, 0)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.WHITE); 
	  questionNumberTextView.setTextColor(Color.WHITE); 
	  titleTextView.setTextColor(Color.WHITE);
      titleTextView.setText(R.string.lights_select); // set title to lights
      
      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all lights rule names
    	 Set<String> rules = lightsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the lights rules on enabled rules
         for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (lightsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Same distinct draw as resetAidsQuiz: at least MAX_RULES distinct names are needed, and an
      // empty pool makes nextInt throw.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_RULES file names to quizList
      while (ruleCounter <= MAX_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextRule(); // start quiz by loading first rule
   } // end method resetLightsQuiz  
   
   // set up and start next quiz
   private void resetSoundsQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.rgb(204, 204, 204)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
      titleTextView.setText(R.string.sounds_select); // set title to sounds
      
      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all sounds rule names
    	 Set<String> rules = soundsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the sounds rules on enabled rules
         for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (soundsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Same distinct draw as resetAidsQuiz: at least MAX_RULES distinct names are needed, and an
      // empty pool makes nextInt throw.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_RULES file names to quizList
      while (ruleCounter <= MAX_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextRule(); // start quiz by loading first rule
   } // end method resetSoundsQuiz 
   
   // set up and start next quiz
   private void resetSoundSignalsQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
      titleTextView.setText(R.string.sound_signals_select); // set title to sound signals
      
      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all sound signals rule names
    	 Set<String> rules = soundSignalsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the sound signals rules on enabled rules
         for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (soundSignalsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Same distinct draw as resetAidsQuiz: at least MAX_RULES distinct names are needed, and an
      // empty pool makes nextInt throw.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_RULES file names to quizList
      while (ruleCounter <= MAX_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextRule(); // start quiz by loading first rule
   } // end method resetSoundSignalsQuiz 
   
   // set up and start next quiz
   private void resetPeckingOrderQuiz()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
      titleTextView.setText(R.string.pecking_order_select); // set title to pecking order

      AssetManager assets = getAssets(); // get app's AssetManager
      guessNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get all pecking order rule names
    	 Set<String> rules = peckingOrderList.keySet(); 
    	 
    	 // get list of all answers (file names) for the pecking order rules on enabled rules
         for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (peckingOrderList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
                   guessNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      totalGuesses = 0; // reset the total number of guesses the user made
      quizList.clear(); // clear prior list of quizList
      // Same distinct draw, limited to MAX_PECKING_RULES: at least 7 distinct names are needed,
      // and an empty list makes nextInt throw. Example with exactly 7 names: each question moves
      // the correct name to index 6, the six rows show indices 0 to 5, and one row is overwritten.
      // Each question thus shows the correct name plus five of the six others.
      int ruleCounter = 1; // begin with first rule in guessList
      int totalRules = guessNameList.size(); // get total number of rules
     
      // add MAX_PECKING_RULES file names to quizList
      while (ruleCounter <= MAX_PECKING_RULES) 
      {
    	  // get random index for next rule location
          int randomIndex = random.nextInt(totalRules);
          String fileName = guessNameList.get(randomIndex); // get fileName
            
          // if quizList already contains fileName, ignore it:
          if (!quizList.contains(fileName)) 
          {
        	  quizList.add(fileName); // add fileName to quizList
        	  ruleCounter++;
           } // end if
       } // end while
     
       // The pecking order quiz loads through its own method, which fills six rows and sets the
       // stand-on or give-way prompt.
       loadNextPeckingOrderRule(); // start quiz by loading first rule
   } // end method resetPeckingOrderQuiz 
        
   // sets up and loads the next rule into the space
   private void loadNextRule() 
   {
	  // remove(0) uses up the question. After MAX_RULES loads quizList is empty and another call
	  // would throw, so submitGuess stops loading once correctAnswers reaches MAX_RULES.
	  String nextImageName = quizList.remove(0); // get next rule name
      correctAnswer = nextImageName; // update correct answer
      // Restores the prompt that submitGuess may have replaced with an arc-of-visibility text. The
      // question number below counts correct answers, since only a correct guess moves on.
      guessRuleTextView.setText(R.string.choose_answer); // reset guess prompt
      
      // display current question number
      questionNumberTextView.setText(
      (getResources().getString(R.string.question)) + " " + (correctAnswers + 1) + 
      " " + (getResources().getString(R.string.of)) + " " + MAX_RULES);
      
      // extract the folder name from the next image's name
      String rule = nextImageName.substring(
      0, nextImageName.indexOf('-'));
     
      // The folder is the text before the first '-', so every quiz image must be named
      // "<folder>-<Display_name>.png" inside the asset folder of that same name. For example,
      // "x-Stern_light" opens "x/x-Stern_light.png". A name with no '-' makes substring(0, -1)
      // throw.
      AssetManager assets = getAssets(); // get app's AssetManager
      
      // open the asset representing the next rule
      try 
      {
    	 // get an InputStream to the asset representing the next rule
     	 InputStream stream = assets.open(rule + "/" + nextImageName
         + ".png");
        
         // load the asset as a Drawable and display on the ruleImageView
     	 Drawable navRule = Drawable.createFromStream(stream, nextImageName);
         stream.close(); // close the asset stream
        
         ruleImageView.setImageDrawable(navRule); // set image
      } // end try
      catch (IOException e) 
      {
         // A missing file is only logged; the previous question's image stays on screen while the
         // buttons change.
         Log.e(TAG, "Error loading " + nextImageName, e);
      } // end catch
      
      // clear all answer if any on screen
      for (int row = 0; row < buttonRelativeLayout.getChildCount(); row++) 
      ((TableRow) buttonRelativeLayout.getChildAt(row)).removeAllViews(); // delete all views in each row

      // Shuffling and then moving the correct file name to the end keeps it out of indices 0 to
      // guessRows - 1. The buttons filled below therefore show only wrong names, and the one
      // overwrite further down leaves exactly one correct button. This needs more than guessRows
      // names in guessNameList; with exactly four, index 3 would hold the correct name and it
      // could appear on two buttons. Example: with 12 names the correct one moves to index 11 and
      // the four buttons take indices 0 to 3.
      Collections.shuffle(guessNameList); // shuffle file names
      // correctAnswer was drawn from this same list in the reset method, and the list keeps its
      // size here (remove then add), so indexOf finds it. A name not in the list would give -1,
      // and remove(-1) would throw.
      int correct = guessNameList.indexOf(correctAnswer); // position of the correct answer
      guessNameList.add(guessNameList.remove(correct)); // get the correct answer to the end of the list
     
      // set up guess button listeners
      LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); // create new buttons
      // Quiz mode fills four rows of one button each; the pecking order quiz uses 6 and learn
      // modes 1.
      guessRows = 4; // guide of 4 lines for quiz mode
      
      for (int row = 0; row < guessRows; row++) 
      {
    	  TableRow currentTableRow = getTableRow(row); // get current table row
          // 1 button per row
          for (int column = 0; column < 1; column++) 
          {
        	  // Inflating with a null root drops the layout attributes on the button's root
        	  // element; addView then gives it the row's default layout parameters.
        	  TextView newGuessButton = (TextView) inflater.inflate(
              R.layout.guess_button, null); // get reference to guess button
              // Long rule names can be scrolled within the button.
              newGuessButton.setMovementMethod(ScrollingMovementMethod.getInstance());
              newGuessButton.setSelected(true);

              // get rule name and set it as newButton's text
              String fileName = guessNameList.get(row); // get file name
              newGuessButton.setText(getRuleName(fileName)); // set
		      newGuessButton.setOnClickListener(guessButtonListener) ;
		      currentTableRow.addView(newGuessButton); // add guess button to table row
            } // end inner for
        } // end outer for
      
     // randomly replace one guess button with the correct answer 
     int row = random.nextInt(guessRows); // position row
     // nextInt(1) always returns 0, matching the single button inflated per row.
     int column = random.nextInt(1); // position column
     TableRow randomTableRow = getTableRow(row); // get row
     ruleName = getRuleName(correctAnswer) ; // get correct name

     // sets the correct answer as the text to the guess button
     ((TextView) randomTableRow.getChildAt(column)).setText(ruleName); // set the correct answer as the text of the guess button

     // These literals must match the text getRuleName produces, character for character. Renaming
     // an asset file changes its display name and quietly drops its animation or sound here. Each
     // variable is named after the sound resource it selects, and each branch plays the soundMap
     // key that onCreate loaded for that resource.
     String acv = "Air cushion vessel";
     String law = "Law enforcement vessel";
     String sub = "Surfaced submarine";
     String distress = "Vessel in distress";
     String danger = "Danger signal";
     String whistle_2l2s = "I am altering my course to port (International rule)";
     String whistle_lls = "I am altering my course to starboard (International rule)";
     String whistle_3s = "I am operating astern propulsion";
     String whistle_s = "I intend to leave you on my port side (Inland rule)";
     String whistle_2s = "I intend to leave you on my starboard side (Inland rule)";
     String horn_2s = "I intend to overtake you on your port side (Inland rule)";
     String whistle_lss = "I intend to overtake you on your port side (International rule)";
     String horn_s = "I intend to overtake you on your starboard side (Inland rule)";
     String whistle_lsls = "I understand and agree with your intention (International rule)";
     String whistle_l3s = "Last vessel of tow, if manned (Low visibility)";
     String horn_4s = "Pilot vessel (Low visibility)";
     String whistle_l = "Power driven vessel making way (Low visibility)";
     String horn_ll = "Power driven vessel underway (Low visibility)";
     String horn_l2s = "Towing, pushing, sailing, fishing, not under command, restricted ability to maneuver";
     String bells3_gongs3 = "Vessel aground, greater than 100 meters in length (Low visibility)";
     String bell_aground_less = "Vessel aground, less than 100 meters in length (Low visibility)";
     String bell_3gongs = "Vessel at anchor, greater than 100 meters in length (Low visibility)";
     String bell_l = "Vessel at anchor, less than 100 meters in length (Low visibility)";
     String horn_l = "Vessel leaving the berth or dock";   
     
     // animates correct rule 
     if (acv.equals(ruleName)) // if ACV mode, animates ACV
       ruleImageView.setAnimation(acvAnimation); 
     else if (law.equals(ruleName)) // if LAW mode, animates LAW 
       ruleImageView.setAnimation(lawAnimation);
     else if (sub.equals(ruleName)) // if SUB mode, animates SUB 
       ruleImageView.setAnimation(subAnimation); 
     else if (distress.equals(ruleName)) 
       ruleImageView.setAnimation(distressAnimation); // if DIST mode, animates DIST
     
     // for all sound signal, start correct sound signal
     else if(bell_3gongs.equals(ruleName))
	 {
	    // Arguments: full volume on both channels, priority 1, no loop, normal rate. soundPool is
	    // null after onExit or onDestroy has released it.
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the bell_3gongs sound effect
          soundMap.get(5), 1, 1, 1, 0, 1f);
	 }
	 else if (bell_aground_less.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the bell_aground_less sound effect
          soundMap.get(6), 1, 1, 1, 0, 1f);
	 }
	 else if (bell_l.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(7), 1, 1, 1, 0, 1f);
	 }
	 else if (bells3_gongs3.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(8), 1, 1, 1, 0, 1f);
	 }
	 else if (danger.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(9), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(10), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_4s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(11), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_l.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(12), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_l2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(13), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_ll.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(14), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(15), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_2l2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(16), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(17), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_3s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(18), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_l.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(19), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_l3s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(20), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_lls.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(21), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_lsls.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(22), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_lss.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(23), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
		  soundPool.play( // play the sound effect
		  soundMap.get(24), 1, 1, 1, 0, 1f);
	 }
   } // end method loadNextRule
   
   // sets up and loads the next rule into the space
   private void loadNextPeckingOrderRule() 
   {
	  String nextImageName = quizList.remove(0); // get next rule name
	  correctAnswer = nextImageName; // update correct answer
	  // Seaplane is the one rule whose question asks for the give-way vessel; this literal must
	  // match its display name.
	  String seaplane = "Seaplane";
	  
      // display current question number
      questionNumberTextView.setText(
      (getResources().getString(R.string.question)) + " " + (correctAnswers + 1) + 
      " " + (getResources().getString(R.string.of)) + " " + MAX_PECKING_RULES);
      
      // extract the folder name from the next image's name
      String rule = nextImageName.substring(0, nextImageName.indexOf('-'));
     
      AssetManager assets = getAssets(); // get app's AssetManager
      
      // open the asset representing the next rule
      try 
      {
    	 // get an InputStream to the asset representing the next rule
     	 InputStream stream = assets.open(rule + "/" + nextImageName + ".png");
        
         // load the asset as a Drawable and display on the ruleImageView
     	 Drawable navRule = Drawable.createFromStream(stream, nextImageName);
         stream.close(); // close the asset stream
              
         ruleImageView.setImageDrawable(navRule); // set image
      } // end try
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading " + nextImageName, e);
      } // end catch
      
      // clear all answer if any on screen
      for (int row = 0; row < buttonRelativeLayout.getChildCount(); row++) 
      ((TableRow) buttonRelativeLayout.getChildAt(row)).removeAllViews(); // delete all views in each row

      // Same shuffle-and-move as loadNextRule: the correct name sits past the six rows filled
      // below, so only the overwritten row shows it.
      Collections.shuffle(guessNameList); // shuffle file names
      int correct = guessNameList.indexOf(correctAnswer); // position of the correct answer
      guessNameList.add(guessNameList.remove(correct)); // get the correct answer to the end of the list
     
      // set up guess button listeners
      LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); // create new buttons
      // Six rows here, so getTableRow needs at least six TableRow children in the layout.
      guessRows = 6; // 6 lines for pecking mode
      
      for (int row = 0; row < guessRows; row++) 
      {
    	  TableRow currentTableRow = getTableRow(row); // get current table row
          // 1 button per row
          for (int column = 0; column < 1; column++) 
          {
        	  TextView newGuessButton = (TextView) inflater.inflate(
              R.layout.guess_button, null); // get reference to guess button
              newGuessButton.setMovementMethod(ScrollingMovementMethod.getInstance());
              newGuessButton.setSelected(true);

              // get rule name and set it as newButton's text
              String fileName = guessNameList.get(row); // get file name
              newGuessButton.setText(getRuleName(fileName)); // set
		      newGuessButton.setOnClickListener(guessPeckingOrderButtonListener) ;
		      currentTableRow.addView(newGuessButton); // add guess button to table row
            } // end inner for
        } // end outer for
      
     // randomly replace one guess button with the correct answer 
     int row = random.nextInt(guessRows); // position row
     // Always 0, the single column.
     int column = random.nextInt(1); // position column
     TableRow randomTableRow = getTableRow(row); // get row
     ruleName = getRuleName(correctAnswer) ; // get correct name

     // sets the correct answer as the text to the guess button
     ((TextView) randomTableRow.getChildAt(column)).setText(ruleName); 
        
     // get correct answer from stand on and give way vessels 
     if (seaplane.equals(ruleName)) // seaplane is the give way vessel
       guessRuleTextView.setText(R.string.give_way_vessel);
     else
       guessRuleTextView.setText(R.string.stand_on_vessel);
   } // end method loadNextPeckingOrderRule  
   
   // shows the basic lights warning toast
   private void showToastMessage()
   {
	  Toast warning = Toast.makeText(this, R.string.toast_warning, Toast.LENGTH_LONG);	  
      LayoutInflater toastInflater = getLayoutInflater(); // inflate XML file
      
      View toastView = // inflate the GUI
      toastInflater.inflate(R.layout.toast_layout, 
      (ViewGroup) findViewById(R.id.toastView));
      
      // The offsets are applied relative to the centre of the screen.
      warning.setGravity(Gravity.CENTER, -200, -200);
      warning.setView(toastView); // display the custom Toast
      warning.show(); // display the Toast
   } // end method showToastMessage
   
   // shows the aids warning toast
   private void showAidsMessage()
   {
	  Toast warning = Toast.makeText(this, R.string.aids_warning, Toast.LENGTH_LONG);	  
      LayoutInflater toastInflater = getLayoutInflater(); // inflate XML file
      
      View toastView = // inflate the GUI
      toastInflater.inflate(R.layout.aids_layout, 
      (ViewGroup) findViewById(R.id.aidsView));
      
      warning.setGravity(Gravity.CENTER, -200, -200);
      warning.setView(toastView); // display the custom Toast
      warning.show(); // display the Toast
   } // end method showAidsMessage

   // returns the specified TableRow
   private TableRow getTableRow(int row) 
   {
	  // Every child of buttonRelativeLayout must be a TableRow, and there must be at least as many
	  // as the largest guessRows in use (6 in the pecking order quiz). Otherwise the cast fails or
	  // getChildAt returns null.
	  return (TableRow) buttonRelativeLayout.getChildAt(row);
   } // end method getTableRow
   
   // parses the rule name String and returns just the rule name
   private String getRuleName(String name) 
   {
	  // Returns the text after the first '-' with underscores turned into spaces, e.g.
	  // "x-Stern_light" gives "Stern light". Only the first '-' splits, so display names may carry
	  // further hyphens: "x-Exclusion_area-Boats" gives "Exclusion area-Boats". With no '-',
	  // indexOf gives -1 and the whole name comes back unchanged.
	  return name.substring(name.indexOf('-') + 1).replace('_', ' ');
   } // end method getRuleName

   // called from the OnClickListener for each guess button
   private void submitGuess(TextView v) 
   {
      // Correctness is decided by the button's text, so the overwrite in loadNextRule is what
      // makes a button right. A button already marked wrong is disabled and shows the
      // choose-another text, so it cannot match.
      String guess = v.getText().toString(); // get the guess
      String answer = getRuleName(correctAnswer); // get the correct answer
      // Counts every tap, right or wrong; a perfect quiz ends with this equal to MAX_RULES.
      totalGuesses++; // increment number of guesses the user has made
      
      String acv = "Air cushion vessel";
      String law = "Law enforcement vessel";
      String mast = "Masthead light";
      String port = "Port running light";
      String starboard = "Starboard running light";
      String stern = "Stern light";
      String sub = "Surfaced submarine";
      String tow = "Towing light";
      String anchor = "Vessel at anchor or less than 12 meters in length";
      String distress = "Vessel in distress";
        
      // if the guess is correct
      if (guess.equals(answer)) 
      {
	     // Stops the rule's animation so the image is still while the green answer shows.
	     ruleImageView.clearAnimation(); // clears animation
    	 v.setBackgroundColor(Color.GREEN); // displays correct answer in green       
         
         // show the light's arc of visibility
         if (acv.equals(answer)||law.equals(answer)||sub.equals(answer)||
        	 anchor.equals(answer)||distress.equals(answer))	 
         {
           // The arc text replaces the prompt until loadNextRule resets it a second later. On the
           // last question it stays under the result dialog.
           guessRuleTextView.setText(R.string.basic_lights_360);
           handler.postDelayed( // waits 1 second
           new Runnable()
           {
        	  public void run()
        	  {
        	  }
           }, 1000);
         }
         else if (mast.equals(answer))
         {
           guessRuleTextView.setText(R.string.basic_lights_225);
           handler.postDelayed( // waits 1 second
           new Runnable()
           {
        	  public void run()
        	  {
        	  }
           }, 1000);
         }
         else if (port.equals(answer)||starboard.equals(answer))
         {
           guessRuleTextView.setText(R.string.basic_lights_112_5);
           handler.postDelayed( // waits 1 second
           new Runnable()
           {
        	  public void run()
        	  {
        	  }
           }, 1000);
         }
         else if (stern.equals(answer)||tow.equals(answer))
         {
           guessRuleTextView.setText(R.string.basic_lights_135);
           handler.postDelayed( // waits 1 second
           new Runnable()
           {
        	  public void run()
        	  {
        	  }
           }, 1000);
         }
                  
         correctAnswers++; // increment the number of correct answers
         // Disabling every button keeps taps during the one-second wait from counting again or
         // queuing a second load.
         disableButtons(); // disable all rule buttons
         
         // if the user has correctly answered the max number of 
         // rules (MAX_RULES), display question results
         if (correctAnswers == MAX_RULES) 
         {
        	// displays completed quiz sound on a perfect score
        	if (soundPool != null && totalGuesses == MAX_RULES)
               soundPool.play(soundMap.get(2), 1, 1, 1, 0, 1f);
            
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The percentage is 1000 / totalGuesses, that is MAX_RULES answers times 100 over the
            // guesses made, so the literal holds only while MAX_RULES is 10. Example: 10 correct
            // in 12 guesses shows 12 guesses and 83% correct.
            builder.setTitle(R.string.quiz_result);
            // setting dialog message
               
            // display number of guesses made
            builder.setMessage(String.format("%d %s, %.0f%% %s", 
            totalGuesses, getResources().getString(R.string.guesses), 
            (1000 / (double) totalGuesses), 
            getResources().getString(R.string.correct))); // percent correct
               
            // display dismiss icon and make dialog non-cancellable
            builder.setIcon(R.drawable.feetwet); // dismiss icon
            // Only the later setCancelable(false) takes effect, so the back button cannot close
            // the result dialog and its buttons are the way out.
            builder.setCancelable(true); // allow back button to dismiss dialog
            builder.setCancelable(false); // dialog cannot be dismissed through users interface
                    
            // The positive button reopens the main dialog; no new quiz starts until a category is
            // picked there.
            builder.setPositiveButton(R.string.result_select, 
            new DialogInterface.OnClickListener() 
            {
               public void onClick(DialogInterface dialog, int id) 
               {
            	  // show rules dialog when new game button is clicked
            	  mainSelectDialog();
               } // end method onClick
            } // end anonymous inner class
            ); // end call to method setPositiveButton
            
            // totalGuesses equals MAX_RULES only when every question was answered on the first tap;
            // only then is the FlyBy button offered, and any other score plays the fail sound
            // instead.
            if (totalGuesses == MAX_RULES)
            {
              builder.setNegativeButton("FlyBy",
              new DialogInterface.OnClickListener() 
              {
                 // called when "FlyBy" Button is pressed
                 public void onClick(DialogInterface dialog, int which) 
                 {
            		// launch FlyBy activity
            		startActivity(new Intent(
            		NavigationRulesQuiz.this, FlybyGame.class));
                 }
              }
             ); // end call to setNegativeButton   
            } // end if
            else if (failMediaPlayer != null)
              failMediaPlayer.start(); // play fail sound   
            
            AlertDialog resetDialog = builder.create(); // create dialog
            resetDialog.show(); // display the dialog
         } // end if
         else // answer is correct but quiz is not over
         {
        	// displays correct sound
        	if (soundPool != null)
              soundPool.play(soundMap.get(0), 1, 1, 1, 0, 1f);
              
            // load the next rule after a one-second delay
            handler.postDelayed( // waits one second before loading new rule
            new Runnable() 
            {
               public void run() 
               {
                  // Runs on the main thread through handler after one second.
                  loadNextRule(); // new window
               } 
            }, 1000); // 1 second delay
         } // end else
      } // end if
      else // guess is incorrect
      {
    	 // displays incorrect sound
    	 if (soundPool != null)
             soundPool.play(soundMap.get(1), 1, 1, 1, 0, 1f);
         
    	 // The shake is started first; for the four animated rules the setAnimation below then
    	 // sets the rule's own animation on the view again.
    	 ruleImageView.startAnimation(shakeAnimation); // shake rule
         // Disabling keeps this wrong button from adding to totalGuesses again.
         v.setEnabled(false); // disable incorrect answer 
         v.setText(R.string.choose_another_answer);
         v.setTextColor(Color.RED); // set red text color
         v.setBackgroundColor(Color.GRAY); // disable incorrect answer's button	     
         
         // restores the animation of animated rules
         if (acv.equals(ruleName))
           ruleImageView.setAnimation(acvAnimation);
         else if (law.equals(ruleName))
           ruleImageView.setAnimation(lawAnimation);  
         else if (sub.equals(ruleName)) 
           ruleImageView.setAnimation(subAnimation); 
         else if (distress.equals(ruleName))
           ruleImageView.setAnimation(distressAnimation);
      } // end else
   } // end method submitGuess

   // called from the OnClickListener for each pecking order guess button
   private void submitPeckingOrderGuess(TextView v) 
   {
	  String guess = v.getText().toString(); // get the guess
      String answer = getRuleName(correctAnswer); // get the correct answer
      // A perfect run ends with this equal to MAX_PECKING_RULES.
      totalGuesses++; // increment number of guesses the user has made
     
      String seaplane = "Seaplane";
       
      // if the guess is correct
      if (guess.equals(answer)) 
      {
    	 ruleImageView.clearAnimation(); // clears animation
    	 // Stops the give-way prompt animation that a wrong Seaplane guess may have started.
    	 guessRuleTextView.clearAnimation(); // clears animation
         v.setBackgroundColor(Color.GREEN); // displays correct answer in green   

         handler.postDelayed( // waits 1 second
         new Runnable() 
         {
            public void run() 
            {
              
         	}
         }, 1000); // 1 second delay
         
         correctAnswers++; // increment the number of correct answers
         // Stops further taps during the one-second wait before the next question.
         disableButtons(); // disable all rule buttons
        
         // if the user has correctly answered the max number of 
         // rules (MAX_PECKING_RULES), display question results
         if (correctAnswers == MAX_PECKING_RULES) 
         {
        	// displays completed quiz sound on a perfect score
        	if (soundPool != null && totalGuesses == MAX_PECKING_RULES)
               soundPool.play(soundMap.get(2), 1, 1, 1, 0, 1f);
            
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The percentage is 700 / totalGuesses, MAX_PECKING_RULES times 100 over the guesses
            // made. Example: 7 correct in 8 guesses gives 87.5, which %.0f rounds half up to 88%.
            builder.setTitle(R.string.quiz_result);
            // setting dialog message
               
            // display number of guesses made
            builder.setMessage(String.format("%d %s, %.0f%% %s", 
            totalGuesses, getResources().getString(R.string.guesses), 
            (700 / (double) totalGuesses), 
            getResources().getString(R.string.correct))); // percent correct
               
            // display dismiss icon and make dialog non-cancellable
            builder.setIcon(R.drawable.feetwet); // dismiss icon
            builder.setCancelable(true); // allow back button to dismiss dialog
            // The later false wins, so the result dialog cannot be closed with back.
            builder.setCancelable(false); // dialog cannot be dismissed through users interface
                    
            builder.setPositiveButton(R.string.result_select, 
            new DialogInterface.OnClickListener() 
            {
               public void onClick(DialogInterface dialog, int id) 
               {
            	  // show rules dialog when new game button is clicked
            	  mainSelectDialog();
               } // end method onClick
            } // end anonymous inner class
            ); // end call to method setPositiveButton
            
            // A perfect pecking order run is MAX_PECKING_RULES guesses, one per question; only
            // then is FlyBy offered.
            if (totalGuesses == MAX_PECKING_RULES)
            {
              builder.setNegativeButton("FlyBy",
              new DialogInterface.OnClickListener() 
              {
                 // called when "FlyBy" Button is pressed
                 public void onClick(DialogInterface dialog, int which) 
                 {
            		// launch FlyBy activity
            		startActivity(new Intent(
            		NavigationRulesQuiz.this, FlybyGame.class));
                 }
              }
             ); // end call to setNegativeButton   
            } // end if
            else if (failMediaPlayer != null)
              failMediaPlayer.start(); // play fail sound   
            
            AlertDialog resetDialog = builder.create(); // create dialog
            resetDialog.show(); // display the dialog
         } // end if
         else // answer is correct but quiz is not over
         {
        	// displays correct sound
        	if (soundPool != null)
              soundPool.play(soundMap.get(0), 1, 1, 1, 0, 1f);
              
            // load the next rule after a one-second delay
            handler.postDelayed( // waits one second before loading new rule
            new Runnable() 
            {
               public void run() 
               {
                  // Runs on the main thread through handler after one second.
                  loadNextPeckingOrderRule(); // new window
               } 
            }, 1000); // 1 second delay
         } // end else
      } // end if
      else // guess is incorrect
      {
    	 // displays incorrect sound
    	 if (soundPool != null)
             soundPool.play(soundMap.get(1), 1, 1, 1, 0, 1f);
             
    	 ruleImageView.startAnimation(shakeAnimation); // shake rule
         v.setEnabled(false); // disable incorrect answer 
         v.setText(R.string.choose_another_answer);
         v.setTextColor(Color.RED); // set red text color
         // Only a wrong guess on the Seaplane question animates the give-way prompt, reusing
         // lawAnimation on the text view.
         v.setBackgroundColor(Color.GRAY); // disable incorrect answer's button	     
         
         // for the seaplane, animates the give way prompt
         if (seaplane.equals(ruleName))
           guessRuleTextView.setAnimation(lawAnimation);
      } // end else
   } 

   // utility method that disables all answer Buttons 
   private void disableButtons() 
   {
      // Disables every button in every row, including those already disabled as wrong; the next
      // load replaces them with enabled ones.
      for (int row = 0; row < buttonRelativeLayout.getChildCount(); ++row) 
      {
    	 TableRow tableRow = (TableRow) buttonRelativeLayout.getChildAt(row);
          
    	 for (int i = 0; i < tableRow.getChildCount(); ++i)
            tableRow.getChildAt(i).setEnabled(false);
      } // end for
   } // end method disableButtons
   
// set up and start aids learn mode
   private void resetAidsLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      questionNumberTextView.setText(R.string.aton_select); // set text      
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
	  showAidsMessage(); // show aids preliminary message

	  AssetManager assets = getAssets(); // get app's AssetManager
      // Rebuilt from the enabled folders on each reset. An IOException in one folder ends the
      // listing; earlier names are kept and the error is logged.
      learnNameList.clear(); // empty learn list
      
      try 
      {         
    	 // get all rile names
    	 Set<String> rules = aidsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the rule on enabled rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (aidsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Builds learnList as a random ordering of every name by rejection, so each rule is shown
      // exactly once. Names must be distinct, or ruleCounter never reaches totalRules. With no
      // names the loop is skipped and loadNextLearnRule throws on learnList.remove(0). Example: 14
      // names take about 46 draws on average (14 times the 14th harmonic number).
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       // loadNextLearnRule takes rules from learnList; learnNameList keeps every name for the
       // total and the button text.
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetAidsLearn   
   
// set up and start basic lights learn mode
   private void resetBasicLightsLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.rgb(0, 0, 0)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      showToastMessage(); // show basic lights preliminary message. 
      questionNumberTextView.setText(R.string.basic_lights); // set title     
      // set text color 
	  guessRuleTextView.setTextColor(Color.WHITE); 
	  questionNumberTextView.setTextColor(Color.WHITE); 
	  titleTextView.setTextColor(Color.WHITE);

	  AssetManager assets = getAssets(); // get app's AssetManager
      learnNameList.clear(); // empty learn list
      
      try 
      {         
    	 // get Basic lights rule names
    	 Set<String> rules = basicLightsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the basic lights rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (basicLightsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // loadNextLearnRule throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetBasicLightsLearn   
   
// set up and start day shapes learn mode
   private void resetDayshapesLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 255, 255, 255)); // set background color
      questionNumberTextView.setText(R.string.dayshapes_select); // set dayshapes title
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
      ruleImageView.clearAnimation(); // clears animations
      
      AssetManager assets = getAssets(); // get app's AssetManager
      learnNameList.clear(); // empty learn list
      
      try 
      {         
    	 // get Day Shapes
    	 Set<String> rules = dayShapesList.keySet(); 
    	 
    	 // get list of all answers (file names) for the day shapes rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (dayShapesList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // loadNextLearnRule throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetDayshapesLearn   
   
  // set up and start distress signals learn mode
   private void resetDistressSignalsLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      questionNumberTextView.setText(R.string.distress_signals_select); // set signals title
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
	  
      AssetManager assets = getAssets(); // get app's AssetManager
      learnNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get distress signals
    	 Set<String> rules = distressSignalsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the distress rules
    	 for(String rule : rules)
         {
    		 // get value of current rule key value pair
    		 if (distressSignalsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // loadNextLearnRule throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total number of rules

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetDistressSignalsLearn 
   
// set up and start lights learn mode
   private void resetLightsLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.rgb(0, 0, 0)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      questionNumberTextView.setText(R.string.lights); // set lights title
      // set text color 
	  guessRuleTextView.setTextColor(Color.WHITE); 
	  questionNumberTextView.setTextColor(Color.WHITE); 
	  titleTextView.setTextColor(Color.WHITE);
	  
	  AssetManager assets = getAssets(); // get app's AssetManager
      learnNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get lights
    	 Set<String> rules = lightsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the lights rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (lightsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // loadNextLearnRule throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetLightsLearn  
   
// set up and start sounds learn mode
   private void resetSoundsLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.rgb(204, 204, 204)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      questionNumberTextView.setText(R.string.sounds_select); // shows sounds mode
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
	  
	  AssetManager assets = getAssets(); // get app's AssetManager
      learnNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get sounds
    	 Set<String> rules = soundsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the sounds rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (soundsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // loadNextLearnRule throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetSoundsLearn 
   
// set up and start sound signals learn mode
   private void resetSoundSignalsLearn()
   {
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
      ruleImageView.clearAnimation(); // clears animations
      questionNumberTextView.setText(R.string.sound_signals_select); // shows sound signals mode
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
	  
	  AssetManager assets = getAssets(); // get app's AssetManager
      learnNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get sound signals
    	 Set<String> rules = soundSignalsList.keySet(); 
    	 
    	 // get list of all answers (file names) for the sound signals rules
    	 for(String rule : rules)
	     {
    		 // get value of current rule key value pair
    		 if (soundSignalsList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // loadNextLearnRule throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextLearnRule(); // start learn mode by loading first rule
   } // end method resetSoundSignalsLearn 
   
// set up and start pecking order learn mode
   private void resetPeckingOrderLearn()
   {
	  // Shown here because this mode writes its progress count into helpTextView.
	  helpTextView.setVisibility(View.VISIBLE); // show previous help
	  findViewById(R.id.linearLayout).setBackgroundColor(
	  Color.argb(255, 136, 206, 250)); // set background color
	  ruleImageView.clearAnimation(); // clears animations
      questionNumberTextView.setText(R.string.pecking_order_select); // title
      // This is only the starting prompt; loadNextPeckingOrderLearnRule sets stand-on or give-way
      // for each rule.
      guessRuleTextView.setText(R.string.stand_on_vessel); // question
      // set text color 
	  guessRuleTextView.setTextColor(Color.BLACK); 
	  questionNumberTextView.setTextColor(Color.BLACK); 
	  titleTextView.setTextColor(Color.BLACK);
	  
	  AssetManager assets = getAssets(); // get app's AssetManager
	  learnNameList.clear(); // empty guess list
      
      try 
      {         
    	 // get pecking order rules
    	 Set<String> rules = peckingOrderList.keySet(); 
    	 
    	 // get list of all answers (file names) for the pecking order rules
    	 for(String rule : rules)
    	 {
    		 // get value of current rule key value pair
    		 if (peckingOrderList.get(rule) == true)
    		 {
    			// get all image file names for selected rule
    			String[] paths = assets.list(rule);
    	      
    			// add file as name without extenstion
    			for (String path : paths) 
    			   learnNameList.add(path.replace(".png", "")); 
	         }
	      }
      } 
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading image file names", e);
      }
      
      correctAnswers = 0; // reset the number of correct answers made
      learnList.clear(); // clear prior list of learnList
      // Same permutation as resetAidsLearn: names must be distinct, and an empty category makes
      // the load method throw.
      int ruleCounter = 1; // begin with first rule in learnNameList
      int totalRules = learnNameList.size(); // get total num of positions

      // add all file names to learnList in random order
      while (ruleCounter <= totalRules) 
      {
    	  // get random index for next rule location
          int randomIndex = learnRandom.nextInt(totalRules);
          String fileName = learnNameList.get(randomIndex); // get fileName
            
          // if learnList already contains fileName, ignore it:
          if (!learnList.contains(fileName)) 
          {
        	  learnList.add(fileName); // add fileName to learnList
        	  ruleCounter++;
           } // end if
       } // end while
     
       loadNextPeckingOrderLearnRule(); // start learn mode by loading first rule
   } // end method resetPeckingOrderLearn 
   
// sets up and loads the next rule into the space
   private void loadNextLearnRule() 
   {
      // display current question number
      guessRuleTextView.setText((correctAnswers + 1) + " " + 
      getResources().getString(R.string.of) + " " + learnNameList.size());
      // The progress set above reads correctAnswers + 1 over learnNameList.size(), e.g. "3 of 14"
      // once two rules are confirmed.
      titleTextView.setText(R.string.learn_mode); // display learn title
            
	  // remove(0) uses up the rule. submitLearning stops loading when correctAnswers equals the
	  // total, which is exactly when learnList is empty.
	  String nextImageName = learnList.remove(0); // get next rule name
      correctAnswer = nextImageName; // update correct answer
      
      // extract the folder name from the next image's name
      String rule = nextImageName.substring(
      0, nextImageName.indexOf('-'));
     
      AssetManager assets = getAssets(); // get app's AssetManager
      
      // open the asset representing the next rule
      try 
      {
    	 // get an InputStream to the asset representing the next rule
     	 InputStream stream = assets.open(rule + "/" + nextImageName
         + ".png");
        
         // load the asset as a Drawable and display on the ruleImageView
     	 Drawable navRule = Drawable.createFromStream(stream, nextImageName);
         stream.close(); // close the asset stream
         ruleImageView.setImageDrawable(navRule); 
      } // end try
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading " + nextImageName, e);
      } // end catch
      
      // clear all answer if any on screen
      for (int row = 0; row < buttonRelativeLayout.getChildCount(); row++) 
      ((TableRow) buttonRelativeLayout.getChildAt(row)).removeAllViews();
      
      // With one row, the correct name moved to the end is never read, and row 0 is overwritten
      // below with the correct name anyway. The single learn button therefore always shows the
      // current rule; the shuffle and move matter only if guessRows grows past 1.
      Collections.shuffle(learnNameList); // shuffle file names
      
      int correct = learnNameList.indexOf(correctAnswer); // position
      learnNameList.add(learnNameList.remove(correct)); // get the correct answer to the end
     
      // set up guess button listeners
      LayoutInflater inflater = (LayoutInflater) getSystemService(
      Context.LAYOUT_INFLATER_SERVICE); // create new buttons
      // Learn mode shows a single button carrying the current rule.
      guessRows = 1; // display 1 row for learn mode
      
      for (int row = 0; row < guessRows; row++) 
      {
    	  TableRow currentTableRow = getTableRow(row); // get current table row
          for (int column = 0; column < 1; column++) 
          {
        	  TextView newLearnButton = (TextView) inflater.inflate(
              R.layout.guess_button, null); // get button instance
              newLearnButton.setMovementMethod(ScrollingMovementMethod.getInstance());
              newLearnButton.setSelected(true);
              
              // get rule name and set it as newButton's text
              String fileName = learnNameList.get(row); // get file name
              newLearnButton.setText(getRuleName(fileName)); 
		      newLearnButton.setOnClickListener(learningButtonListener) ;
		      // add guess button to table row
		      currentTableRow.addView(newLearnButton); 
            } // end inner for
        } // end outer for
      
     // randomly replace one button with the correct answer 
     int row = learnRandom.nextInt(guessRows); // position row
     // Always 0; with one row, row is 0 as well.
     int column = learnRandom.nextInt(1); // position column
     TableRow randomTableRow = getTableRow(row); // get row
     ruleName = getRuleName(correctAnswer) ; // get correct name

     // sets the correct answer as the text to the guess button
     ((TextView) randomTableRow.getChildAt(column)).setText(ruleName); 
     
     // Same rule as in loadNextRule: these literals must equal the display names for the animation
     // or sound to fire.
     String acv = "Air cushion vessel";
     String law = "Law enforcement vessel";
     String sub = "Surfaced submarine";
     String distress = "Vessel in distress";
     String danger = "Danger signal";
     String whistle_2l2s = "I am altering my course to port (International rule)";
     String whistle_lls = "I am altering my course to starboard (International rule)";
     String whistle_3s = "I am operating astern propulsion";
     String whistle_s = "I intend to leave you on my port side (Inland rule)";
     String whistle_2s = "I intend to leave you on my starboard side (Inland rule)";
     String horn_2s = "I intend to overtake you on your port side (Inland rule)";
     String whistle_lss = "I intend to overtake you on your port side (International rule)";
     String horn_s = "I intend to overtake you on your starboard side (Inland rule)";
     String whistle_lsls = "I understand and agree with your intention (International rule)";
     String whistle_l3s = "Last vessel of tow, if manned (Low visibility)";
     String horn_4s = "Pilot vessel (Low visibility)";
     String whistle_l = "Power driven vessel making way (Low visibility)";
     String horn_ll = "Power driven vessel underway (Low visibility)";
     String horn_l2s = "Towing, pushing, sailing, fishing, not under command, restricted ability to maneuver";
     String bells3_gongs3 = "Vessel aground, greater than 100 meters in length (Low visibility)";
     String bell_aground_less = "Vessel aground, less than 100 meters in length (Low visibility)";
     String bell_3gongs = "Vessel at anchor, greater than 100 meters in length (Low visibility)";
     String bell_l = "Vessel at anchor, less than 100 meters in length (Low visibility)";
     String horn_l = "Vessel leaving the berth or dock";
     
     // animates correct rule 
     if (acv.equals(ruleName)) // if ACV mode, animates ACV
       ruleImageView.setAnimation(acvAnimation); 
     else if (law.equals(ruleName)) // if LAW mode, animates LAW 
       ruleImageView.setAnimation(lawAnimation);
     else if (sub.equals(ruleName)) // if SUB mode, animates SUB 
       ruleImageView.setAnimation(subAnimation); 
     else if (distress.equals(ruleName)) 
       ruleImageView.setAnimation(distressAnimation); // if DIST mode, animates DIST
     
     // for all sound signal, start correct sound signal
     else if(bell_3gongs.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the bell_3gongs sound effect
          soundMap.get(5), 1, 1, 1, 0, 1f);
	 }
	 else if (bell_aground_less.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the bell_aground_less sound effect
          soundMap.get(6), 1, 1, 1, 0, 1f);
	 }
	 else if (bell_l.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(7), 1, 1, 1, 0, 1f);
	 }
	 else if (bells3_gongs3.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(8), 1, 1, 1, 0, 1f);
	 }
	 else if (danger.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(9), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(10), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_4s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(11), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_l.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(12), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_l2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(13), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_ll.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(14), 1, 1, 1, 0, 1f);
	 }
	 else if (horn_s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(15), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_2l2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(16), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_2s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(17), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_3s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(18), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_l.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(19), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_l3s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(20), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_lls.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(21), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_lsls.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(22), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_lss.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
          soundPool.play( // play the sound effect
          soundMap.get(23), 1, 1, 1, 0, 1f);
	 }
	 else if (whistle_s.equals(ruleName))
	 {
	    if (soundPool != null) // ensure SoundPool is open
		  soundPool.play( // play the sound effect
		  soundMap.get(24), 1, 1, 1, 0, 1f);
	 }
   } // end method loadNextLearnRule

   // sets up and loads the next rule into the space
   private void loadNextPeckingOrderLearnRule() 
   {
	  // In pecking order learn mode the progress count goes into helpTextView, because
	  // guessRuleTextView carries the stand-on or give-way prompt. resetPeckingOrderLearn makes
	  // helpTextView visible, and every other mode button hides it again.
	  helpTextView.setTextColor(Color.BLACK);
      // display current question number
      helpTextView.setText(
      (correctAnswers + 1) + " " +
      getResources().getString(R.string.of) + " " + learnNameList.size());
      titleTextView.setText(R.string.learn_mode); // display learn title
	  
      String seaplane = "Seaplane";
      
	  // Same consumption as loadNextLearnRule; the run ends when correctAnswers equals
	  // learnNameList.size().
	  String nextImageName = learnList.remove(0); // get next rule name
      correctAnswer = nextImageName; // update correct answer
      
      // extract the folder name from the next image's name
      String rule = nextImageName.substring(
      0, nextImageName.indexOf('-'));
     
      AssetManager assets = getAssets(); // get app's AssetManager
      
      // open the asset representing the next rule
      try 
      {
    	 // get an InputStream to the asset representing the next rule
     	 InputStream stream = assets.open(rule + "/" + nextImageName
         + ".png");
        
         // load the asset as a Drawable and display on the ruleImageView
     	 Drawable navRule = Drawable.createFromStream(stream, nextImageName);
         stream.close(); // close the asset stream
         ruleImageView.setImageDrawable(navRule); 
      } // end try
      catch (IOException e) 
      {
         Log.e(TAG, "Error loading " + nextImageName, e);
      } // end catch
      
      // clear all answer if any on screen
      for (int row = 0; row < buttonRelativeLayout.getChildCount(); row++) 
      ((TableRow) buttonRelativeLayout.getChildAt(row)).removeAllViews(); // delete all buttons
      
      // With one row the single button is overwritten with the correct name anyway, so the shuffle
      // and move do not change what is shown.
      Collections.shuffle(learnNameList); // shuffle file names
      
      int correct = learnNameList.indexOf(correctAnswer); // position of correct answer
      learnNameList.add(learnNameList.remove(correct)); // add correct to end
     
      // set up guess button listeners
      LayoutInflater inflater = (LayoutInflater) getSystemService(
      Context.LAYOUT_INFLATER_SERVICE); // create new buttons
      guessRows = 1; // display 1 row for learn mode
      
      for (int row = 0; row < guessRows; row++) 
      {
    	  TableRow currentTableRow = getTableRow(row); // get current table row
          for (int column = 0; column < 1; column++) 
          {
        	  TextView newLearnButton = (TextView) inflater.inflate(
              R.layout.guess_button, null); // get button instance
              newLearnButton.setMovementMethod(ScrollingMovementMethod.getInstance());
              newLearnButton.setSelected(true);
              
              // get rule name and set it as newButton's text
              String fileName = learnNameList.get(row); // get file name
              newLearnButton.setText(getRuleName(fileName)); 
		      newLearnButton.setOnClickListener(learningPeckingOrderButtonListener) ;
		      
		      // add guess button to table row
		      currentTableRow.addView(newLearnButton); 
            } // end inner for
        } // end outer for
      
     // randomly replace one button with the correct answer 
     int row = learnRandom.nextInt(guessRows); // position row
     int column = learnRandom.nextInt(1); // position column
     TableRow randomTableRow = getTableRow(row); // get row
     
     // Also used by showPeckingOrderInfoListener to pick the description.
     ruleName = getRuleName(correctAnswer) ; // get correct name

     // sets the correct answer as the text to the guess button
     ((TextView) randomTableRow.getChildAt(column)).setText(ruleName);      
     
     // get correct answer from stand on and give way vessels 
     if (seaplane.equals(ruleName)) // seaplane is the give way vessel
       guessRuleTextView.setText(R.string.give_way_vessel);
     else
       guessRuleTextView.setText(R.string.stand_on_vessel);
   } // end method loadNextPeckingOrderLearnRule  
   
   // called from the OnClickListener for each learn button
   private void submitLearning(TextView v) 
   {
	  // The only button always carries the current rule's display name, so every tap counts as
	  // correct and there is no wrong-answer branch.
	  String guess = v.getText().toString(); // get the guess
      String answer = getRuleName(correctAnswer); // get the correct answer
      
      String acv = "Air cushion vessel";
      String anchor = "Vessel at anchor or less than 12 meters in length";
      String distress = "Vessel in distress";
      String law = "Law enforcement vessel";
      String mast = "Masthead light";
      String port = "Port running light";
      String starboard = "Starboard running light";
      String stern = "Stern light";
      String sub = "Surfaced submarine";
      String tow = "Towing light";
        
      // if the guess is correct
      if (guess.equals(answer)) 
      {
		// Stops any rule animation before the next rule loads.
		ruleImageView.clearAnimation(); // clears animation
		correctAnswers++; // increment the number of correct answers
        disableButtons(); // disable all rule buttons
        v.setBackgroundColor(Color.GREEN); // displays correct answer in green          

        // show the light's arc of visibility, then restore the title
        if (acv.equals(answer) || law.equals(answer) || sub.equals(answer) 
        	|| anchor.equals(answer) || distress.equals(answer))
        { 
          // The arc text shows for one second, then the basic_lights title returns; the next rule
          // loads after the same delay.
          guessRuleTextView.setText(R.string.basic_lights_360);
          handler.postDelayed( // waits 1 second before restoring the title
          new Runnable()
          {
             public void run()
             {
            	 guessRuleTextView.setText(R.string.basic_lights);
             }
          }, 1000);
        }
        else if (mast.equals(answer))
        {
          guessRuleTextView.setText(R.string.basic_lights_225);
          handler.postDelayed( // waits 1 second before restoring the title
          new Runnable()
          {
             public void run()
             {
            	 guessRuleTextView.setText(R.string.basic_lights);
             }
          }, 1000);
        }
        else if (port.equals(answer)||starboard.equals(answer))
        {
          guessRuleTextView.setText(R.string.basic_lights_112_5);
          handler.postDelayed( // waits 1 second before restoring the title
          new Runnable()
          {
             public void run()
             {
            	 guessRuleTextView.setText(R.string.basic_lights);
             }
          }, 1000);
        }
        else if (stern.equals(answer)||tow.equals(answer))
        {
          guessRuleTextView.setText(R.string.basic_lights_135);
          handler.postDelayed( // waits 1 second before restoring the title
          new Runnable()
          {
             public void run()
             {
            	 guessRuleTextView.setText(R.string.basic_lights);
             }
          }, 1000);
        }
        
        // learnNameList keeps every name, so the run ends after each rule was confirmed once.
        int totalRules = learnNameList.size(); // get total num of pics
        
        // if the user has learned all pictures, display question results
        if (correctAnswers == totalRules) 
        {
        	// displays learned all sound
        	if (soundPool != null)
                soundPool.play(soundMap.get(4), 1, 1, 1, 0, 1f);
        	
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.learned_all);
            
            // The learned-all dialog cannot be closed with back; its button returns to the main
            // dialog.
            builder.setCancelable(false); // dialog cannot be dismissed through user's interface
                    
            builder.setPositiveButton(R.string.result_select, 
            new DialogInterface.OnClickListener() 
            {
               public void onClick(DialogInterface dialog, int id) 
               {
            	  // show rules dialog when new game button is clicked
            	  mainSelectDialog();
                  selectMainDialog.show(); // show the dialog
               } // end method onClick
            } // end anonymous inner class
            ); // end call to method setPositiveButton
                        
            AlertDialog resetDialog = builder.create(); // create dialog
            resetDialog.show(); // display the dialog
        } // end if
        else // answer is correct but all rules have not been answered
        {
        	// displays correct sound
        	if (soundPool != null)
                soundPool.play(soundMap.get(0), 1, 1, 1, 0, 1f);
              
            // load the next rule after a one-second delay
            handler.postDelayed( // waits 1 second before loading new rule
            new Runnable() 
            {
               public void run() 
               {
                  // Runs on the main thread through handler after one second.
                  loadNextLearnRule(); // new window
               } 
            }, 1000); // 1 second delay
        } // end else
      } // end if
	} // end method submitLearning

   // called from the OnClickListener for each pecking guess button;
   private void submitPeckingOrderLearning(TextView v) 
   {
	  // As in submitLearning, the single button always shows the correct name, so every tap
	  // counts.
	  String guess = v.getText().toString(); // get the guess
      String answer = getRuleName(correctAnswer); // get the correct answer
       
      // if the guess is correct
      if (guess.equals(answer)) 
      {
         ruleImageView.clearAnimation(); // clears animation
         correctAnswers++; // increment the number of correct answers
         disableButtons(); // disable all rule buttons
         v.setBackgroundColor(Color.GREEN); // displays correct answer in green   
        
         // learnNameList keeps every name, so the run ends after each rule was confirmed once.
         int totalRules = learnNameList.size(); // get total num of pics
         
         // if the user has learned all pictures, display question results
         if (correctAnswers == totalRules) 
         {   
    	    // displays learned all sound
          	if (soundPool != null)
                  soundPool.play(soundMap.get(4), 1, 1, 1, 0, 1f);
            
          	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.learned_all);
          
            builder.setCancelable(false); // dialog cannot be dismissed through users interface
                    
            builder.setPositiveButton(R.string.result_select, 
            new DialogInterface.OnClickListener() 
            {
               public void onClick(DialogInterface dialog, int id) 
               {
                  // show rules dialog when new game button is clicked
            	  mainSelectDialog();
            	  selectMainDialog.show(); // show the dialog 
               } // end method onClick
            } // end anonymous inner class
            ); // end call to method setPositiveButton
                        
            AlertDialog resetDialog = builder.create(); // create dialog
            resetDialog.show(); // display dialog
        } // end if
        else // answer is correct but all rules have not been answered
        {
        	// displays correct sound
        	if (soundPool != null)
                soundPool.play(soundMap.get(0), 1, 1, 1, 0, 1f);
              
            // load the next rule after a one-second delay
            handler.postDelayed( // waits one second before loading new rule
            new Runnable() 
            {
               public void run() 
               {
                  // Runs on the main thread through handler after one second.
                  loadNextPeckingOrderLearnRule(); // new window
               } 
            }, 1000); // 1 second delay
         } // end else
      } // end if
   } // end method submitPeckingOrderLearning
   
   // creates the options menu
   @Override
   public boolean onCreateOptionsMenu(Menu menu) 
   {
	  super.onCreateOptionsMenu(menu); // call super's method
      
	  // add quiz, learn, color, help, and exit menu items to the options menu
	  menu.add(0, QUIZ_MENU_ID, 0, R.string.menu_quiz_select);
	  // All items share order 0, so they appear in the order added.
	  menu.add(0, LEARN_MENU_ID, 0, R.string.main_learn_select);
	  menu.add(0, COLOR_CHOICE_MENU_ID, 0, R.string.background_color_choice);
	  menu.add(0, HELP_MENU_ID, 0, R.string.help);
	  menu.add(0, EXIT_ID, 0, R.string.exit);

      return true;
   } // end method onCreateOptionsMenu

   // stops the intro when the options menu is opened; an action bar creates the menu at launch
   @Override
   public boolean onMenuOpened(int featureId, Menu menu)
   {
      // Opening the menu stops the intro animations and hides the flyby image, as the main dialog
      // buttons do.
      flybyImageView.clearAnimation(); // clears flyby
	  flybyImageView.setVisibility(View.GONE); // hides flyby
      welldeckImageView.clearAnimation(); // clears welldeck
      ruleImageView.clearAnimation(); // clears rule
      return super.onMenuOpened(featureId, menu);
   } // end method onMenuOpened
   
   // shows the background color choice dialog
   private void backgroundColorDialog()
   {
      // The chosen colour lasts until the next reset, which sets the background for its own mode.
      colorDialog = new Dialog(this); // create dialog
      colorDialog.setContentView(R.layout.color_dialog); // inflate GUI
      colorDialog.setTitle(R.string.dialog_title); // set title of dialog
      
      // get red button and set its event handler
      Button redButton = (Button) colorDialog.findViewById(R.id.redButton);
      redButton.setOnClickListener(redButtonListener);
      
      // get white button and set its event handler
      Button whiteButton = (Button) colorDialog.findViewById(R.id.whiteButton);
      whiteButton.setOnClickListener(whiteButtonListener);
      
      // get blue button and set its event handler
      Button blueButton = (Button) colorDialog.findViewById(R.id.blueButton);
      blueButton.setOnClickListener(blueButtonListener);
      
      // get gray button and set its event handler
      Button grayButton = (Button) colorDialog.findViewById(R.id.grayButton);
      grayButton.setOnClickListener(grayButtonListener);
      
      // get black button and set its event handler
      Button blackButton = (Button) colorDialog.findViewById(R.id.blackButton);
      blackButton.setOnClickListener(blackButtonListener);
      
      // get randomized color button and set its event handler
      Button randomButton = (Button) colorDialog.findViewById(R.id.randomButton);
      randomButton.setOnClickListener(randomButtonListener);
            
      colorDialog.show(); // show the dialog
   } // end method backgroundColorDialog
   
   // called when red button is clicked
   private OnClickListener redButtonListener = new View.OnClickListener() 
   {
      // called when user presses red background
      public void onClick(View v) 
      {
         findViewById(R.id.linearLayout).setBackgroundColor(Color.argb(255, 255, 0, 0));
         colorDialog.dismiss(); // hide the dialog
         colorDialog = null; // dismiss the dialog
      }
   }; 
   
   // called when white button is clicked
   private OnClickListener whiteButtonListener = new View.OnClickListener() 
   {
      // called when user presses white background
      public void onClick(View v) 
      {
         findViewById(R.id.linearLayout).setBackgroundColor(Color.argb(255, 255, 255, 255));
         colorDialog.dismiss(); // hide the dialog
         colorDialog = null; // dismiss the dialog
      }
   };
   
   // called when blue button is clicked
   private OnClickListener blueButtonListener = new View.OnClickListener() 
   {
      // called when user presses blue background
      public void onClick(View v) 
      {
         findViewById(R.id.linearLayout).setBackgroundColor(Color.argb(255, 0, 0, 255));
         colorDialog.dismiss(); // hide the dialog
         colorDialog = null; // dismiss the dialog
      }
   };
   
   // called when gray button is clicked
   private OnClickListener grayButtonListener = new View.OnClickListener() 
   {
      // called when user presses gray background
      public void onClick(View v) 
      {
         findViewById(R.id.linearLayout).setBackgroundColor(Color.rgb(204, 204, 204));
         colorDialog.dismiss(); // hide the dialog
         colorDialog = null; // dismiss the dialog
      }
   };
   
   // called when black button is clicked
   private OnClickListener blackButtonListener = new View.OnClickListener() 
   {
      // called when user presses black background
      public void onClick(View v) 
      {
         findViewById(R.id.linearLayout).setBackgroundColor(Color.rgb(0, 0, 0));
         colorDialog.dismiss(); // hide the dialog
         colorDialog = null; // dismiss the dialog
      }
   };
   
   // called when random color button is clicked
   private OnClickListener randomButtonListener = new View.OnClickListener() 
   {
      // called when user presses random background
      public void onClick(View v) 
      {
         // Each channel is 0 to 255, and the colour is fully opaque. This uses the quiz Random, so
         // it advances the same sequence that picks questions.
         findViewById(R.id.linearLayout).setBackgroundColor(Color.rgb(
         random.nextInt(256), random.nextInt(256), random.nextInt(256)));
         colorDialog.dismiss(); // hide the dialog
         colorDialog = null; // dismiss the dialog
      }
   }; 
   
   // replays the sound of the current rule in quiz mode
   private OnClickListener repeatSoundListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
    	 // Reads the name from correctAnswer, so the current question's sound is replayed. A rule
    	 // with no literal here makes the tap silent.
    	 ruleName = getRuleName(correctAnswer); // get rule name
    	 
    	 String danger = "Danger signal";
    	 String whistle_2l2s = "I am altering my course to port (International rule)";
    	 String whistle_lls = "I am altering my course to starboard (International rule)";
    	 String whistle_3s = "I am operating astern propulsion";
    	 String whistle_s = "I intend to leave you on my port side (Inland rule)";
    	 String whistle_2s = "I intend to leave you on my starboard side (Inland rule)";
    	 String horn_2s = "I intend to overtake you on your port side (Inland rule)";
    	 String whistle_lss = "I intend to overtake you on your port side (International rule)";
    	 String horn_s = "I intend to overtake you on your starboard side (Inland rule)";
    	 String whistle_lsls = "I understand and agree with your intention (International rule)";
    	 String whistle_l3s = "Last vessel of tow, if manned (Low visibility)";
    	 String horn_4s = "Pilot vessel (Low visibility)";
    	 String whistle_l = "Power driven vessel making way (Low visibility)";
    	 String horn_ll = "Power driven vessel underway (Low visibility)";
    	 String horn_l2s = "Towing, pushing, sailing, fishing, not under command, restricted ability to maneuver";
    	 String bells3_gongs3 = "Vessel aground, greater than 100 meters in length (Low visibility)";
    	 String bell_aground_less = "Vessel aground, less than 100 meters in length (Low visibility)";
    	 String bell_3gongs = "Vessel at anchor, greater than 100 meters in length (Low visibility)";
    	 String bell_l = "Vessel at anchor, less than 100 meters in length (Low visibility)";
    	 String horn_l = "Vessel leaving the berth or dock";   
    	 
    	 if(bell_3gongs.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the bell_3gongs sound effect
              soundMap.get(5), 1, 1, 1, 0, 1f);
    	 }
    	 else if (bell_aground_less.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the bell_aground_less sound effect
              soundMap.get(6), 1, 1, 1, 0, 1f);
    	 }
    	 else if (bell_l.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(7), 1, 1, 1, 0, 1f);
    	 }
    	 else if (bells3_gongs3.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(8), 1, 1, 1, 0, 1f);
    	 }
    	 else if (danger.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(9), 1, 1, 1, 0, 1f);
    	 }
    	 else if (horn_2s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(10), 1, 1, 1, 0, 1f);
    	 }
    	 else if (horn_4s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(11), 1, 1, 1, 0, 1f);
    	 }
    	 else if (horn_l.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(12), 1, 1, 1, 0, 1f);
    	 }
    	 else if (horn_l2s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(13), 1, 1, 1, 0, 1f);
    	 }
    	 else if (horn_ll.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(14), 1, 1, 1, 0, 1f);
    	 }
    	 else if (horn_s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(15), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_2l2s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(16), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_2s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(17), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_3s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(18), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_l.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(19), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_l3s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(20), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_lls.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(21), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_lsls.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(22), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_lss.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
              soundPool.play( // play the sound effect
              soundMap.get(23), 1, 1, 1, 0, 1f);
    	 }
    	 else if (whistle_s.equals(ruleName))
    	 {
    	    if (soundPool != null) // ensure SoundPool is open
    		  soundPool.play( // play the sound effect
    		  soundMap.get(24), 1, 1, 1, 0, 1f);
    	 }
      } // end method onClick
  }; 
  
  // shows info and replays the sound of the current rule in learn mode
  private OnClickListener repeatSoundLearnListener = new OnClickListener()
  {
     public void onClick(View v) 
     {
  		// A name missing from the chain below still shows the view, with whatever text it held
  		// before.
  		ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
		ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
		
		// Recomputed from correctAnswer so the text and sound match the rule on screen.
		ruleName = getRuleName(correctAnswer); // get rule name
		
		String bell_3gongs = "Vessel at anchor, greater than 100 meters in length (Low visibility)";
		String bell_aground_less = "Vessel aground, less than 100 meters in length (Low visibility)";
		String bell_l = "Vessel at anchor, less than 100 meters in length (Low visibility)";
		String bells3_gongs3 = "Vessel aground, greater than 100 meters in length (Low visibility)";
		String danger = "Danger signal";
		String horn_2s = "I intend to overtake you on your port side (Inland rule)";
		String horn_4s = "Pilot vessel (Low visibility)";
		String horn_l = "Vessel leaving the berth or dock";   
		String horn_l2s = "Towing, pushing, sailing, fishing, not under command, restricted ability to maneuver";
		String horn_ll = "Power driven vessel underway (Low visibility)";
		String horn_s = "I intend to overtake you on your starboard side (Inland rule)";
		String whistle_2l2s = "I am altering my course to port (International rule)";
		String whistle_2s = "I intend to leave you on my starboard side (Inland rule)";
		String whistle_3s = "I am operating astern propulsion";
		String whistle_l = "Power driven vessel making way (Low visibility)";
		String whistle_l3s = "Last vessel of tow, if manned (Low visibility)";
		String whistle_lls = "I am altering my course to starboard (International rule)";
		String whistle_lss = "I intend to overtake you on your port side (International rule)";
		String whistle_lsls = "I understand and agree with your intention (International rule)";
		String whistle_s = "I intend to leave you on my port side (Inland rule)";  
		
		if(bell_3gongs.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_anchor_greater);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the bell_3gongs sound effect
			     soundMap.get(5), 1, 1, 1, 0, 1f);
		}
		else if (bell_aground_less.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_aground_less);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the bell_aground_less sound effect
			     soundMap.get(6), 1, 1, 1, 0, 1f);
		}
		else if (bell_l.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_anchor_less);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(7), 1, 1, 1, 0, 1f);
		}
		else if (bells3_gongs3.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_aground_greater);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(8), 1, 1, 1, 0, 1f);
		}
		else if (danger.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_danger);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(9), 1, 1, 1, 0, 1f);
		}
		else if (horn_2s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_overtake_port_inld);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(10), 1, 1, 1, 0, 1f);
		}
		else if (horn_4s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_pilot);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(11), 1, 1, 1, 0, 1f);
		}
		else if (horn_l.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_leaving_berth);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(12), 1, 1, 1, 0, 1f);
		}
		else if (horn_l2s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_tpsfnr_low_vis);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(13), 1, 1, 1, 0, 1f);
		}
		else if (horn_ll.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_power_underway);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(14), 1, 1, 1, 0, 1f);
		}
		else if (horn_s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_overtake_stbd_inlnd);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(15), 1, 1, 1, 0, 1f);
		}
		else if (whistle_2l2s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_alter_port_intl);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(16), 1, 1, 1, 0, 1f);
		}
		else if (whistle_2s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_leave_stbd_inld);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(17), 1, 1, 1, 0, 1f);
		}
		else if (whistle_3s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_astern);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(18), 1, 1, 1, 0, 1f);
		}
		else if (whistle_l.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_power_making_way);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(19), 1, 1, 1, 0, 1f);
		}
		else if (whistle_l3s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_last_tow);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(20), 1, 1, 1, 0, 1f);
		}
		else if (whistle_lls.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_alter_stbd_intl);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(21), 1, 1, 1, 0, 1f);
		}
		else if (whistle_lss.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_overtake_port_intl);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(23), 1, 1, 1, 0, 1f);
		}
		else if (whistle_lsls.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_agree);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(22), 1, 1, 1, 0, 1f);
		}
		else if (whistle_s.equals(ruleName))
		{
			ruleInfoTextView.setText(R.string.audible_leave_port_inld);
			
		    if (soundPool != null) // ensure SoundPool is open
			     soundPool.play( // play the sound effect
			     soundMap.get(24), 1, 1, 1, 0, 1f);
		}
     } // end method onClick
 }; 
   
   // on first tap, makes later taps on the rule image start the fly animation
   private OnClickListener moveViewListener = new OnClickListener()
   {
	   // The first tap only installs a listener that starts the fly animation, so the image flies
	   // from the second tap on. That inner listener stays on the view until a mode button sets
	   // another one. ruleView is the same view as ruleImageView, found by the same id.
	   public void onClick(View v) 
	   {
	      // get the rule ImageView
		  ImageView ruleView = (ImageView) 
		  findViewById(R.id.ruleImageView);
		  ruleView.setOnClickListener(new OnClickListener() 
		  {
		     public void onClick(View view) 
		     {
		        ruleImageView.startAnimation(flyAnimation);
		     } // end onClick
		  }); // end setOnClickListener	
	   } // end method onClick
	}; // end moveViewListener
   
   // called when basic lights view is clicked
   private OnClickListener basicLightsViewListener = new OnClickListener()
   {
      // Replays the rule's own animation for the four animated rules and stops any animation
      // otherwise. ruleName must already hold the current name, which loadNextRule sets.
      public void onClick(View v) 
      {    	  
    	 String acv = "Air cushion vessel";
    	 String law = "Law enforcement vessel";
    	 String sub = "Surfaced submarine";
    	 String distress = "Vessel in distress";
    	
    	 // animates correct rule 
    	 if (acv.equals(ruleName)) // if ACV mode, animates ACV
    	   ruleImageView.startAnimation(acvAnimation); 
    	 else if (law.equals(ruleName)) // if LAW mode, animates LAW 
    	   ruleImageView.startAnimation(lawAnimation);
    	 else if (sub.equals(ruleName)) // if SUB mode, animates SUB 
    	   ruleImageView.startAnimation(subAnimation); 
    	 else if (distress.equals(ruleName)) 
    	   ruleImageView.startAnimation(distressAnimation); // if DIST mode, animates DIST
    	 else 
    	   ruleImageView.clearAnimation();
   } // end method onClick
  }; 
   
   // called when show rule information status for aids 
   private OnClickListener showAidsInfoListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
         // Each branch matches one display name from getRuleName. A name not in the chain leaves
         // the previous text visible. The view stays until it is tapped or a learn button hides it
         // after a second.
         ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
         ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
         
         String danger = "Danger - Alerts boater to hazards";
         String exclusion = "Exclusion area-Boats are prohibited here";
         String information = "Information marker-directions, distances, and locations";
         String isolated = "Isolated danger mark";
         String mooring = "Mooring buoy";
         String nets = "Fishing nets, underwater cables, underwater pipelines, jetties, or military exercise area";
         String port = "Port side, odd numbered aids";
         String preferredPort = "Preferred channel to port";
         String preferredStarboard = "Preferred channel to starboard";
         String range = "Range dayboards";
         String restricted = "Restricted operations";
         String safe = "Safe water mark";
         String starboard = "Starboard side, even numbered aids";
         String state = "State waters obstruction mark";
         
         // shows info of correct rule 
		 if (danger.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_danger);	
		 }
		 else if (exclusion.equals(ruleName))
		 {
			ruleInfoTextView.setText(R.string.aids_exclusion);	
		 } 
		 else if (information.equals(ruleName))
		 {
			ruleInfoTextView.setText(R.string.aids_information);	
		 }
		 else if (isolated.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_isolated);	
		 } 
		 else if (mooring.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_mooring);	
		 }
		 else if (nets.equals(ruleName))
		 {
			 ruleInfoTextView.setText(R.string.aids_nets);	
		 } 
		 else if (port.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_port);	
		 }
		 else if (preferredPort.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_preferred_port);	
		 } 
		 else if (preferredStarboard.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_preferred_starboard);	
		 }
		 else if (range.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_range);	
		 } 
		 else if (restricted.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_restricted);	
		 }
		 else if (safe.equals(ruleName))
		 {
			 ruleInfoTextView.setText(R.string.aids_safe);	
		 } 
		 else if (starboard.equals(ruleName))
		 {
		    ruleInfoTextView.setText(R.string.aids_starboard);	
		 }
		 else if (state.equals(ruleName))
		 {
			 ruleInfoTextView.setText(R.string.aids_state);	
		 } 
   } // end method onClick
  }; 
  
  // called when show rule information status for basic lights 
   private OnClickListener showBasicLightsInfoListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
   	     // Same pattern as the aids info: an unmatched name keeps the old text.
   	     ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
   		 ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
         
         String air = "Air cushion vessel";
         String law = "Law enforcement vessel";
         String masthead = "Masthead light";
         String port = "Port running light";
         String starboard = "Starboard running light";
         String stern = "Stern light";
         String surface = "Surfaced submarine";
         String towing = "Towing light";
         String anchor = "Vessel at anchor or less than 12 meters in length";
         String distress = "Vessel in distress";    
         
     	 // shows info of correct rule 
         if (air.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_air); 
         else if (law.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_law); 
    	 else if (masthead.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_masthead); 
    	 else if (port.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_port); 
    	 else if (starboard.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_starboard); 
    	 else if (stern.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_stern); 
    	 else if (surface.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_surface); 
         else if (towing.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_towing); 
         else if (anchor.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_anchor); 
     	 else if (distress.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.basic_lights_distress);
     	   
     } // end method onClick
   };
  
   // called when show rule information status for day shapes
   private OnClickListener showDayshapesInfoListener = new OnClickListener()
   {
      public void onClick(View v) 
      {	  
    	 // Same pattern as the aids info: an unmatched name keeps the old text.
    	 ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
  		 ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
         
         String anchor = "Vessel at anchor, less than 50 meters in length";
         String dredging = "Vessel dredging or conducting underwater operation";
         String fishing_gear = "Fishing vessel wth outlying gear extended beyond 150 meters";
         String rmd_anchored = "Vessel restricted in her ability to maneuver, at anchor";
         String sailing = "Sailing vessel, propelled by machinery";
         String towing = "Vessel towing astern, tow vessel is less than 50 meters in length";
         String aground = "Vessel aground";
         String constrained = "Vessel constrained by her draft";
         String diving = "Vessel engaged in diving operation";
         String fishing = "Vessel engaged in fishing operation";
         String mineclearing = "Vessel engaged in mineclearing operation";
         String nuc = "Vessel not under command";
         String rmd = "Vessel restricted in her ability to maneuver";
                 
    	 if (anchor.equals(ruleName))
    	   ruleInfoTextView.setText(R.string.dayshapes_anchor); 
    	 else if (dredging.equals(ruleName))
    	   ruleInfoTextView.setText(R.string.dayshapes_dredging);
    	 else if (fishing_gear.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_fishing_gear);
    	 else if (rmd_anchored.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_rmd_anchored);
    	 else if (sailing.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_sailing);
    	 else if (towing.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_towing);
    	 
    	 else if (aground.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_aground);
    	 else if (constrained.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_constrained);
    	 else if (diving.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_diving);
    	 else if (fishing.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_fishing);
    	 else if (mineclearing.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_mineclearing);
    	 else if (nuc.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_nuc);
    	 else if (rmd.equals(ruleName)) 
    	   ruleInfoTextView.setText(R.string.dayshapes_rmd);
    	   
   } 
  }; 
   
  // called when show rule information status for distress signals
  private OnClickListener showDistressSignalsInfoListener = new OnClickListener()
  {
     public void onClick(View v) 
     {
   	    // Same pattern as the aids info: an unmatched name keeps the old text.
   	    ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
 		ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
        
        String black = "Black ball and square, orange background";
        String code = "Code flags - November Charlie";
        String dye = "Dye marker, any color";
        String flame = "Flame on a vessel";
        String fog = "Fog horn - continuous sounding";
        String gun = "Gun fired at one minute interval";
        String mayday = "Mayday by radio transmission";
        String orange = "Orange - colored smoke";
        String parachute = "Parachute red flare";
        String position = "Position indicating radio beacon - PIRB";
        String telegraph = "Radio - telegraph alarm";
        String telephone = "Radio - telephone alarm";
        String red = "Red star shells";
        String sos = "SOS message";
        String square = "Square flag and ball";
        String waving = "Waving arms";
        String white = "White flash, 50 - 70 flashes per minute, Inland rule";

		if (black.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_black);
		else if (code.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_code);
		else if (dye.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_dye);
		else if (flame.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_flame);
		else if (fog.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_fog);
		else if (gun.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_gun);
	
		else if (mayday.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_mayday);
		else if (orange.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_orange);
		else if (parachute.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_parachute);
		else if (position.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_position);
		else if (telegraph.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_telegraph);
		else if (telephone.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_telephone);
    
		else if (red.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_red);
    	else if (sos.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_sos);
    	else if (square.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_square);
		else if (waving.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_waving);
		else if (white.equals(ruleName)) 
		  ruleInfoTextView.setText(R.string.distress_white);
    	   
      } 
     }; 
     
   // called when show rule information status for lights 
   private OnClickListener showLightsInfoListener = new OnClickListener()
   {
      public void onClick(View v) 
      {
   	     // Same pattern as the aids info: an unmatched name keeps the old text.
   	     ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
   		 ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
         
         String lcac_bow = "Air cushion vessel (LCAC), bow aspect";
         String lcac_stern = "Air cushion vessel (LCAC), stern aspect";
         String dredging = "Vessel dredging or conducting underwater operation, making way";
         String fishing_making_way = "Fishing vessel, making way";
         String fishing_underway = "Fishing vessel, underway";
         String mine_bow = "Mineclearing vessel, bow aspect";
         String mine_stern = "Mineclearing vessel, stern aspect";
         String port = "Port side, less than 50 meters in length";
         String power_greater = "Power driven vessel, greater than 50 meters in length";
         String power_less = "Power driven vessel, less than 50 meters in length";
         String rmd_anchored = "Restricted in her ability to maneuver, at anchor";
         String rmd_bow = "Restricted in her ability to maneuver, bow aspect";
         String sail_bow_less = "Sailing vessel less than 20 meters, bow aspect";
         String sail_bow_option = "Sailing vessel with optional lights, bow aspect";
         String sail_port_option = "Sailing vessel with optional lights, port aspect";
         String sail_port = "Sailing vessel, port side";
         String sail_starboard_option = "Sailing vessel with optional lights, starboard aspect";
         String sail_starboard = "Sailing vessel, starboard side";
         String sail_stern = "Sailing vessel, stern aspect";
         String starboard = "Starboard side, less than 50 meters in length";
         String tow_astern_port = "Towing astern, tow exceeds 200 meters in length, port aspect";
         String tow_astern_starboard = "Towing astern, tow exceeds 200 meters in length, starboard side";
         String tow_alongside_bow_inland = "Towing alongside, bow aspect, Inland rule";
         String tow_alongside_bow_international = "Towing alongside, bow aspect, International rule";
         String tow_alongside_inland_stern = "Towing alongside, stern aspect, Inland rule";
         String tow_astern_bow = "Towing astern, bow aspect";
         String tow_astern_exceeds = "Towing astern, tow exceeds 200 meters in length";
         String tow_astern_less = "Towing astern, towing vessel is less than 50 meters in length";
         String tow_inland_stern = "Towing, stern aspect, Inland rule";
         String tow_inland_less = "Towing astern, tow length is less than 200 meters, Inland rule";
         String tow_length_less = "Towing, length of tow is less than 200 meters";
         String trawling_making_way = "Trawling vessel making way";
         String trawling_underway = "Trawling vessel underway";
         String aground_all_round = "Vessel aground with all - round white light";
         String aground_greater = "Vessel aground, greater than 50 meters in length";
         String anchor_more = "Vessel at anchor, 50 meters or greater in length";
         String anchor_oars = "Vessel at anchor, stern aspect, or oars";
         String constrained = "Vessel constrained by her draft";
         String pilot = "Vessel engaged in piloting duty";
         String nuc_making_way = "Vessel not under command, making way";
         String nuc_not = "Vessel not under command, underway";

         if (lcac_bow.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_lcac_bow);
         else if (lcac_stern.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_lcac_stern);
         else if (dredging.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_dredging);
         else if (fishing_making_way.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_fishing_making_way);
         else if (fishing_underway.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_fishing_underway);
         else if (mine_bow.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_mine_bow);
         else if (mine_stern.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_mine_stern);
         else if (port.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_port);
         else if (power_greater.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_power_greater);
         else if (power_less.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_power_less);
         else if (rmd_anchored.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_rmd_anchored);
         else if (rmd_bow.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_rmd_bow);
         else if (sail_bow_less.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_bow_less);
         else if (sail_bow_option.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_bow_option);
         else if (sail_port_option.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_port_option);
         else if (sail_port.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_port);
         else if (sail_starboard_option.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_starboard_option);
         else if (sail_starboard.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_starboard);
         else if (sail_stern.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_sail_stern);
         else if (starboard.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_starboard);
         else if (tow_astern_port.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_astern_port);
         else if (tow_astern_starboard.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_astern_starboard);
         else if (tow_alongside_bow_inland.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_alongside_bow_inland);
         else if (tow_alongside_bow_international.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_alongside_bow_international);
         else if (tow_alongside_inland_stern.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_alongside_inland_stern);
         else if (tow_astern_bow.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_astern_bow);
         else if (tow_astern_exceeds.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_astern_exceeds);
         else if (tow_astern_less.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_astern_less);
         else if (tow_inland_stern.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_inland_stern);
         else if (tow_inland_less.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_inland_less);
         else if (tow_length_less.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_tow_length_less);
         else if (trawling_making_way.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_trawling_making_way);
         else if (trawling_underway.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_trawling_underway);
         else if (aground_all_round.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_aground_all_round);
         else if (aground_greater.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_aground_greater);
         else if (anchor_more.equals(ruleName))
             ruleInfoTextView.setText(R.string.lights_anchor_more);
         else if (anchor_oars.equals(ruleName))
             ruleInfoTextView.setText(R.string.lights_anchor_oars);
         else if (constrained.equals(ruleName))
            ruleInfoTextView.setText(R.string.lights_constrained);
         else if (pilot.equals(ruleName))
             ruleInfoTextView.setText(R.string.lights_pilot);
         else if (nuc_making_way.equals(ruleName))
             ruleInfoTextView.setText(R.string.lights_nuc_making_way);
         else if (nuc_not.equals(ruleName))
             ruleInfoTextView.setText(R.string.lights_nuc_not);
   } 
  };

  // called when show rule information status for sound signals
  private OnClickListener showSoundsInfoListener = new OnClickListener()
  {
     public void onClick(View v) 
     {
    	 // Same pattern as the aids info: an unmatched name keeps the old text.
    	 ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
    	 ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
          
         String lsls = "one prolonged, one short, one prolonged, one short blasts";
         String s5 = "Five or more short blasts";
         String l2m = "One prolonged blast every two minutes";
         String l = "One prolonged blast";
         String lss2m = "One prolonged, two short blasts every two minutes";
         String s = "One short blast";
         String s3 = "Three short blasts";
         String lls = "Two prolonged blasts followed by one short blast";
         String llss = "Two prolonged blasts followed by two short blasts";
         String ss = "Two short blasts";
                 
         if (lsls.equals(ruleName))
           ruleInfoTextView.setText(R.string.sounds_lsls);
         else if (s5.equals(ruleName))
           ruleInfoTextView.setText(R.string.sounds_s5);
         else if (l2m.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_l2m);
         else if (l.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_l);
         else if (lss2m.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_lss2m);
         else if (s.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_s);
         else if (s3.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_s3);
         else if (lls.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_lls);
         else if (llss.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_llss);
         else if (ss.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.sounds_ss);
        } 
      }; 

  // called when show rule information status for pecking order signals
  private OnClickListener showPeckingOrderInfoListener = new OnClickListener()
  {
     public void onClick(View v) 
     {
    	 // Same pattern as the aids info: an unmatched name keeps the old text.
    	 ruleInfoTextView.setVisibility(View.VISIBLE); // shows info
    	 ruleInfoTextView.setBackgroundColor(Color.WHITE); // sets background
          
         String constrained = "Vessel constrained by her draft";
         String fishing = "Fishing vessel";
         String nuc = "Vessel not under command";
         String power = "Power driven vessel";
         String rmd = "Vessel restricted in her ability to maneuver";
         String sail = "Sailing vessel";
         String plane = "Seaplane";
                 
         if (constrained.equals(ruleName))
           ruleInfoTextView.setText(R.string.pecking_constrained);
         else if (fishing.equals(ruleName))
           ruleInfoTextView.setText(R.string.pecking_fishing);
         else if (nuc.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.pecking_nuc);
         else if (power.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.pecking_power);
         else if (rmd.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.pecking_rmd);
         else if (sail.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.pecking_sail);
         else if (plane.equals(ruleName)) 
           ruleInfoTextView.setText(R.string.pecking_plane);
        } 
      }; 
      
   // shows the help dialog
   private void navHelpDialog()
   {
      // A new dialog is built on each call, and its buttons set navDialog to null after dismissing
      // it.
      navDialog = new Dialog(this); // create dialog
      navDialog.setContentView(R.layout.nav_help_dialog); // inflate GUI
      navDialog.setTitle(R.string.help_title); // set title of dialog
      
      // get navigation rules help button and set its event handler
      Button navRulesHelpButton = (Button) navDialog.findViewById(R.id.navRulesHelpButton);
      navRulesHelpButton.setOnClickListener(navRulesButtonListener);
      
      // get boating help button and set its event handler       
      Button boatingHelpButton = (Button) navDialog.findViewById(R.id.boatingHelpButton);
      boatingHelpButton.setOnClickListener(boatingHelpButtonListener); 
      
      // get flash card deck button and set its event handler
      Button flashCardButton = (Button) navDialog.findViewById(R.id.flashCardButton);
      flashCardButton.setOnClickListener(flashCardButtonListener); 
     
      navDialog.show(); // show the dialog
   } // end method navHelpDialog
   
   // called when navigation rules help button is pressed
   private OnClickListener navRulesButtonListener = new View.OnClickListener() 
   {
      public void onClick(View v) 
      {
    	 navHelp(); // launch navigation rules help
         navDialog.dismiss(); // hide helps select dialog
         navDialog = null; // dismiss helps select dialog
      }
   };
   
   // called when boating help button is pressed
   private OnClickListener boatingHelpButtonListener = new View.OnClickListener() 
   {
      public void onClick(View v) 
      {
    	 boatingHelp(); // launch boating help
    	 navDialog.dismiss(); // hide help select dialog
         navDialog = null; // dismiss help select dialog
      }
   }; 
   
   // called when flash card button is pressed
   private OnClickListener flashCardButtonListener = new View.OnClickListener() 
   {
      public void onClick(View v) 
      {
    	 flashCard(); // launch flash card deck
    	 navDialog.dismiss(); // hide help select dialog
         navDialog = null; // dismiss help select dialog
      }
   };
   
   // called when navigation rules help option is selected
   private void navHelp()
   {
      // create a URLstring
      String urlString = getString(R.string.nav_help);

      // create an Intent to launch a web browser
      Intent webIntent = new Intent(Intent.ACTION_VIEW, 
      Uri.parse(urlString)); 

      // With no app able to handle ACTION_VIEW for the link, startActivity throws
      // ActivityNotFoundException.
      startActivity(webIntent); // launch web browser
   } // end method navHelp
   
// called when boating help option is selected 
   private void boatingHelp()
   {
      // create a URLstring
      String urlString = getString(R.string.boating_help);

      // create an Intent to launch a web browser
      Intent webIntent = new Intent(Intent.ACTION_VIEW, 
      Uri.parse(urlString)); 

      // With no app able to handle ACTION_VIEW for the link, startActivity throws
      // ActivityNotFoundException.
      startActivity(webIntent); // launch web browser
   } // end method boatingHelp
   
   // called when flash card option is selected 
   private void flashCard()
   {
      // create a URLstring
      String urlString = "http://www.navcen.uscg.gov/?pageName=flashCards&deck=navRules&qid=-1&rnd";

      // create an Intent to launch a web browser
      Intent webIntent = new Intent(Intent.ACTION_VIEW, 
      Uri.parse(urlString)); 

      // Unlike the two helpers above, this link is a literal in code, not a string resource.
      startActivity(webIntent); // launch web browser
   } // end method flashCard  
   
} // end class NavigationRulesQuiz
