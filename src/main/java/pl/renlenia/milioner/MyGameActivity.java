/*
 * Runs one quiz game of fifteen questions on a single screen. onCreate reads the player setup from
 * the launching intent, shows a welcome dialog, prepares the easy question database and draws the
 * first question. Each answer click goes through onAnswerChosen, which either schedules the next
 * prepareQuestion after a delay or ends the game through a dialog. The fields level,
 * questionCount, askedIds, correctOption and difficulty are shared state: prepareQuestion advances
 * level and records the drawn id, onAnswerChosen switches database and difficulty after questions
 * 5 and 10, and the three lifelines read correctOption and which answer buttons are enabled. An
 * optional per-question countdown runs on its own Handler, and the paused flag, onPause and
 * onResume keep the countdown, the media players and the dialogs in step with the activity
 * lifecycle.
 */
package pl.renlenia.milioner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.io.IOException;
import java.util.List;

/**
 * All game state lives in instance fields and nothing resets them, so one activity instance plays
 * one game; each dialog that ends the game calls finish() instead.
 */
public class MyGameActivity extends Activity
{
	/**
	 * handler runs delayed UI work on the main thread (next question, highlight reset, lifeline
	 * sounds); timerHandler is created only in timed mode and drives the one-second countdown.
	 */
	private Handler handler = new Handler(), timerHandler;
	/**
	 * Every access to these players is guarded by soundOn, so with sound off they are never
	 * created and stay null; startSound comes from onCreate and the other four from onResume.
	 */
	private MediaPlayer startSound, musicPlayer, win1Sound, win2Sound, startQuestionSound;
	/**
	 * Created on each use, in the loss paths and in the lifeline handlers; the three lifeline
	 * players are stopped and released by the delayed runnable that opens the matching dialog.
	 */
	private MediaPlayer lostSound, phoneSound, halfSound, publicSound;
	// zmieniamy baze pytan dla każdego poziomu trudności
	private DatabaseHelper database;
	// poprawna odpowiedz, ustawiana automatycznie po kazdym pytaniu
	private String correctAnswer;
	// aktualna kolejnosc poprawnej odpowiedzi
	private int correctOption = 0;
	// licznik pytan
	private int questionCount = 0;
	// aktualny poziom (numer pytania)
	private int level = 0;
	// parametr trudności
	private int difficulty;
	// czas zostawiony do odpowiedzi
	private int timeLeft;
	// za ile sekund musimy odpowiedziec na pytanie
	private int timeLimit;
	// id zadanych pytan oraz procenty publicznosci
	private int[] askedIds, percents;


	// flaga decydująca o dźwięku
	private boolean soundOn, paused;
	// flaga ustawiająca tryb czasowy
	private boolean timedMode, timerRunning, timerWasRunning;


	// nazwa grającego gracza oraz kumpla
	private String playerName, friendName;
	// lista kwot do wygrania
	@BindArray(R.array.cash_array)
	String[] mCashArray;
	// przyciski kol ratunkowych
	@BindView(R.id.icontelephone)
	ImageButton icontelephone;
	@BindView(R.id.iconpublic)
	ImageButton iconpublic;
	@BindView(R.id.iconhalf)
	ImageButton iconhalf;
	// ilosc pytan = miejsc na liscie możliwych wygranych
	@BindViews({R.id.score1, R.id.score2, R.id.score3, R.id.score4, R.id.score5, R.id.score6, R.id.score7, R.id.score8,
			R.id.score9, R.id.score10, R.id.score11, R.id.score12, R.id.score13, R.id.score14, R.id.score15})
	List<TextView> mScores;
	// grafiki
	@BindView(R.id.Milionergame)
	FrameLayout gameLay;
	// tekst pytania
	@BindView(R.id.question)
	TextView question;
	/**
	 * Starts as the text view in the game layout, but showLostDialog rebinds it to the text view
	 * inside the loss dialog, so later writes such as the timeout message land in that dialog.
	 */
	@BindView(R.id.lostText)
	TextView lostText;
	// pozostaly czas
	@BindView(R.id.time)
	TextView timeText;
	// 4 przyciski odpowiedzi 
	@BindView(R.id.answerA)
	Button answerA;
	@BindView(R.id.answerB)
	Button answerB;
	@BindView(R.id.answerC)
	Button answerC;
	@BindView(R.id.answerD)
	Button answerD;
	// przycisk szuflady z wynikami
	@BindView(R.id.scoreHandler)
	ImageView scoreButton;


	/**
	 * Order matters: the window features must be requested before setContentView, and
	 * ButterKnife.bind must follow it so the bound views exist before the drawer listener, the
	 * time text and prepareQuestion use them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// usuwa tytul
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// full screen, usuwa pasek stanu
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);
		ButterKnife.bind(this);
		// The drawer handle shows its pressed image while it is being dragged and goes back to the
		// normal image when the scroll ends.
		SlidingDrawer scoreDrawer = findViewById(R.id.scoreDrawer);
		scoreDrawer.setOnDrawerScrollListener(new SlidingDrawer.OnDrawerScrollListener()
		{
			@Override
			public void onScrollStarted()
			{
				scoreButton.setBackgroundResource(R.drawable.scorebuttonpressed);
			}

			@Override
			public void onScrollEnded()
			{
				scoreButton.setBackgroundResource(R.drawable.scorebutton);
			}
		});


		// Every game starts at difficulty 1, matching the easy database opened below; only the
		// extra read next can turn timedMode on.
		timedMode = false;
		difficulty = 1;
		// pobieramy informacje z Intence
		// nazwa gracza i kumpla

		Intent intent = getIntent();
		playerName = intent.getStringExtra("name");
		friendName = intent.getStringExtra("friend_name");
		// Sound defaults to on when the extra is absent; soundOn is assigned only here, so a game
		// never switches sound on or off midway.
		soundOn = intent.getBooleanExtra("sound", true);

		// tryb czasowy z extras
		int timed = intent.getIntExtra("animation", 3);

		// jeżeli timed = 1 to timelimit = 60 sekund
		if(timed == 1)
		{
			// Extra value 1 gives 60 seconds per question and 2 gives 30; prepareQuestion copies
			// timeLimit back into timeLeft for every question.
			timeLeft = 60;
			timeLimit = 60;
			timedMode = true;
		}
		// jak timed = 2 to quicktime = 30 secs
		else if(timed == 2)
		{
			timeLeft = 30;
			timeLimit = 30;
			timedMode = true;
		}
		else
		{
			// Any other value, including the default 3, leaves timedMode false, so no timer
			// handler is created and the time field shows the infinity sign.
			timeLeft = 0;
			timeText.setText("\u221E");
		}
		// odpalamy powitalne okienko
		showWelcomeDialog();

		if(soundOn)
		{
			// The start sound is created and started only here; onResume recreates it on later
			// resumes without starting it.
			startSound = MediaPlayer.create(this, R.raw.startgame);
			startSound.start();
		}

		// Seven slots are enough because questionCount is reset to 0 at each stage change: a stage
		// stores at most five ids, and the closing screen after question 15 stores a sixth.
		askedIds = new int[7]; // przypisuje 0 we wszytkich komórkach -
		// wiadomo juz że 0 nie moze nic oznaczac

		percents = new int[6];

		// The easy file serves questions 1 to 5; onAnswerChosen swaps in the medium and hard files
		// after questions 5 and 10.
		database = new DatabaseHelper(this, "easy_quest_PL.db");

		try
		{
			// An IOException here becomes an Error thrown out of onCreate, so the activity never
			// starts a game without its question file.
			database.checkAndCopyDatabase();
		}
		catch(IOException ioe)
		{
			throw new Error("Unable to create database");
		}

		// The helper is closed at once; prepareQuestion opens it for each single read and closes
		// it again.
		database.close();

		// Draws question 1 and sets level to 1; from here on level is the number of the question
		// on screen.
		prepareQuestion(); // sama pierwsza wywolywana metoda, losowy wybor z bazy danych
		// okreslamy tlo formatki
		gameLay.setBackgroundResource(R.drawable.studio2);

		if(timedMode == true)
		{
			// dodac do handlera timera
			timerHandler = new Handler();
			timerRunning = true;
			// The runnable reposts itself every second until onDestroy removes it.
			// timerRunning only decides whether a tick counts down. It is cleared on an answer, on
			// timeout and in onPause, and set again by prepareQuestion, or by onResume if it was
			// set before the pause or a question was drawn during it.
			Runnable timerRunnable = new Runnable()
			{
				// Reposting comes first so the one-second cadence continues whichever branch runs.
				// Example with a 30 second limit: ticks show 30 down to 1, and the 31st tick finds
				// timeLeft at 0 and ends the game, about 31 seconds after the question appeared.
				@Override
				public void run()
				{
					// co 1 sekundę odpal tego runnabla
					timerHandler.postDelayed(this, 1000);
					// sprawdź czy zegar jest włączony
					if(timerRunning == true)
					{
						// jak czas sie skonczyl
						if(timeLeft < 1)
						{
							// zapisuja sie zera
							timeText.setText("0");
							// czas Up
							timerRunning = false;

							// The timeout counts as a wrong answer: music stops, the loss sound
							// plays and level falls back to the last guaranteed step.
							if(soundOn)
							{
								musicPlayer.stop();

								lostSound = MediaPlayer.create(MyGameActivity.this, R.raw.lost);
								lostSound.start();
							}

							// Fallback to the last guaranteed level: questions 1 to 5 pay level 0,
							// 6 to 10 pay level 5 and 11 to 15 pay level 10, and showLostDialog
							// reads the prize for that level.
							if(level <= 5)
							{
								level = 0;
								showLostDialog();
							}
							else if(level >= 6 && level <= 10)
							{
								level = 5;
								showLostDialog();
							}
							else if(level >= 11 && level <= 15)
							{
								level = 10;
								showLostDialog();
							}

							// When the loss dialog was shown, lostText now points into it, so this
							// replaces the wrong-answer message with the timeout message.
							lostText.setText("Czas upłynął...");
						}

						// Also runs on the timeout tick, which leaves timeLeft at -1; the next
						// prepareQuestion sets it back to timeLimit.
						timeText.setText(Integer.toString(timeLeft));
						timeLeft--;
					}
				}
			};

			// The first tick comes one second after onCreate, even while the welcome dialog is
			// still open; after that the runnable keeps itself going.
			timerHandler.postDelayed(timerRunnable, 1000);
		}
	}

	// losuje pytanie z bazy i ustawia odpowiedzi
	private void prepareQuestion()
	{
		// przywracamy wszystkim 4ro opcjom mozliwosc wybrania
		answerC.setEnabled(true);
		answerA.setEnabled(true);
		answerD.setEnabled(true);
		answerB.setEnabled(true);

		// Ids are drawn uniformly from 0 to 209 and 0 is rejected, so usable ids are 1 to 209; the
		// loop below compares the candidate with the questionCount ids already asked in the
		// current stage.
		int questionId;

		// jak wylosujemy 0 to losujemy jeszcze raz
		questionId = randomQuestionId();
		while(questionId == 0)
		{
			questionId = randomQuestionId();
		}

		// pętla sprawdzająca czy juz zadawalismy takie pytanie w tej grze
		for(int i = 0; i < questionCount; i++)
		{
			// A redraw at the end of the previous pass may produce 0 again; it is replaced here
			// before the comparison.
			while(questionId == 0)
			{
				questionId = randomQuestionId();
			}
			// pytanie juz bylo zadane
			if(askedIds[i] == questionId)
			{
				// losuj nowe
				questionId = randomQuestionId();
				// Setting i to -1 lets the for loop's i++ restart the scan at index 0, so the new
				// id is checked against every stored id, not only the later ones. Example: asked
				// ids 17 and 42, candidate 42 matches at i=1, a redraw of 17 then matches at i=0,
				// and a redraw of 99 passes both, ending the loop.
				i = -1;
			}
		}

		// The database is open only around this single read and is closed straight after.
		database.openDatabase();

		// The returned array is read as: index 0 the number 1 to 4 of the correct answer column,
		// index 1 the question text, indices 2 to 5 the four answers in stored order.
		String[] question_details = database.getQuestion(questionId);
		database.close();

		// prepareQuestion runs with level 15 only after question 15 was answered correctly, so it
		// shows the closing screen and the row just read is not displayed.
		if(level != 15)
		{
			// jak nie jest milioner:
			correctOption = Integer.parseInt(question_details[0]);

			// A to D will hold the array index, 2 to 5, of the answer shown on that button; 0
			// means the slot is not chosen yet.
			int A = 0;
			int B = 0;
			int C = 0;
			int D = 0;
			// ustawiamy correctAnswer na podstawie wylosowanego pytania i wybrania wartosci liczby
			// z pierwszej komórki
			if(correctOption == 1)
				correctAnswer = question_details[2];
			else if(correctOption == 2)
				correctAnswer = question_details[3];
			else if(correctOption == 3)
				correctAnswer = question_details[4];
			else
				correctAnswer = question_details[5];

			// korzystamy z metody do generowanis numerów odpowiedzi, i zanim nie wylosuja sie 4
			// niezależne numery nie przerwe tej while'a

			while(A == 0 || B == 0 || C == 0 || D == 0)
			{
				// losuj A
				A = randomOption();
				// odrzucamy powtorzenia oraz indeksy 1 i 6, po odrzuceniu losujemy od nowa

				if(A == B || A == C || A == D || A == 1 || A == 6)
				{
					// randomOption returns 0 to 5. Index 1 is the question text and 6 never
					// occurs; a 0 or a repeat leaves or resets the slot at 0, so the loop ends
					// only when A to D are a permutation of 2, 3, 4 and 5. After continue every
					// slot is drawn again starting from A. Example: A=3, B=5, C=3 is rejected; the
					// next pass draws A=2, B=4, C=5, D=3.
					A = 0;
					continue;
				}

				B = randomOption();

				if(B == A || B == C || B == D || B == 1 || B == 6)
				{
					B = 0;
					continue;
				}

				C = randomOption();

				if(C == A || C == B || C == D || C == 1 || C == 6)
				{
					C = 0;
					continue;
				}

				D = randomOption();

				if(D == A || D == B || D == C || D == 1 || D == 6)
					D = 0;
			}

			// Buttons show their answer with a letter prefix; the 50:50 lifeline later overwrites
			// two of them with the bare letter.
			question.setText(question_details[1]);
			answerA.setText("A: " + question_details[A]);
			answerB.setText("B: " + question_details[B]);
			answerC.setText("C: " + question_details[C]);
			// Next, correctOption is mapped from the database column to the button that now holds
			// it: correctAnswer is the element taken from this same array, so the reference
			// comparison finds its button. Example: correct column 3 shown on button D (D=3) gives
			// correctOption 4.
			answerD.setText("D: " + question_details[D]);

			// teraz nadam poprawna opcję odpowiedzi

			if(correctAnswer == question_details[A])
				correctOption = 1;
			else if(correctAnswer == question_details[B])
				correctOption = 2;
			else if(correctAnswer == question_details[C])
				correctOption = 3;
			else
				correctOption = 4;
		}
		else // tekst info o milionerze
		{
			// The closing screen clears all answer labels and leaves correctOption as it was for
			// question 15.
			question.setText("Milioner");
			answerA.setText("A: ");
			answerB.setText("B: ");
			answerC.setText("C: ");
			answerD.setText("D: ");
		}

		// The id is recorded even on the closing screen; questionCount stays within the seven
		// slots because each stage change resets it.
		askedIds[questionCount] = questionId;
		questionCount++;
		// ilosc pytan rowna sie ilosci poziomow
		level++;

		// Each new question restarts the countdown from the full limit; the closing screen after
		// question 15 (level 16 here) has no countdown.
		if(timedMode == true && level <= 15)
		{
			// resetujemy czas na odpowiedz
			timeLeft = timeLimit;
			// A question drawn while paused waits for onResume to start its clock.
			timerRunning = !paused;
			// timerWasRunning is set so that onResume starts the clock for a question drawn during
			// a pause.
			timerWasRunning = true;
		}
	}

	// zakres 0-209
	private int randomQuestionId()
	{
		// Math.random() is in [0, 1), so the cast gives 0 to 209; prepareQuestion treats 0 as no
		// id.
		return (int)(Math.random() * 210);
	}

	// cyfry 0-5
	private int randomOption()
	{
		// Gives 0 to 5; prepareQuestion rejects 0 and 1, so only the answer columns 2 to 5 end up
		// on buttons.
		return (int)(Math.random() * 6);
	}

	/**
	 * clickedAnswer is the button number 1 to 4 as set by checkAnswer. Disabling all four answers
	 * and stopping the clock first means a second tap or a timeout cannot count during the 3800 ms
	 * before the next question. A correct answer shows the prize, switches the stage at 5 and 10
	 * and schedules the next question; a wrong one falls back to the guaranteed level and shows
	 * the loss dialog.
	 */
	private void onAnswerChosen(int clickedAnswer)
	{// gdy nacisniemy guzik odpowiedzi

		// guziki strony wchodza off
		answerC.setEnabled(false);
		answerA.setEnabled(false);
		answerD.setEnabled(false);
		answerB.setEnabled(false);

		// wylaczam zegar
		timerRunning = false;
		// jak odp poprawnie

		if(clickedAnswer == correctOption)
		{
			// jak chcielismy odpowiedziec na 1-4 poziom || 6-9 oraz 11-14
			if((level >= 1 && level <= 4) || (level >= 6 && level <= 9) || (level >= 11 && level <= 14))
			{
				// Ordinary steps pay getPrize(level), the amount of the question just answered;
				// level advances only in the next prepareQuestion.
				Toast.makeText(this, "Wygrywasz " + getPrize(level) + " zł!", Toast.LENGTH_SHORT).show();

				if(soundOn)
				{
					win1Sound.start();
				}
			}
			// jezeli wybralismy pkt 5, 10, 15
			else if(level == 5 || level == 10 || level == 15)
			{
				// ktory?
				// 5
				if(level == 5)
				{
					// From question 6 the medium file supplies the questions and difficulty 2
					// changes the poll and the friend hints; askedIds and questionCount restart,
					// so repeats are checked only within the new file.
					database.close();
					database = new DatabaseHelper(this, "medium_quest_PL.db");
					try
					{
						database.checkAndCopyDatabase();
					}
					catch(IOException ioe)
					{
						throw new Error("Unable to create database");
					}

					difficulty = 2;
					askedIds = new int[7];
					questionCount = 0;
				}
				// 10
				if(level == 10)
				{
					// The same switch for questions 11 to 15, using the hard file and difficulty
					// 3.
					database.close();
					database = new DatabaseHelper(this, "hard_quest_PL.db");
					try
					{
						database.checkAndCopyDatabase();
					}
					catch(IOException ioe)
					{
						throw new Error("Unable to create database");
					}

					difficulty = 3;
					askedIds = new int[7];
					questionCount = 0;
				}
				// 15
				if(level == 15)
				{
					// Question 15 answered: the winner dialog's button finishes the activity,
					// while the highlight, the score update and the delayed closing screen below
					// still run.
					if(soundOn)
					{
						win2Sound.start();
					}

					showWinnerDialog();
				}
				else
				{
					// At 5 and 10 the guarantee dialog shows the amount that a later loss falls
					// back to.
					showGuaranteeDialog();
					if(soundOn)
					{
						win2Sound.start();
					}
				}
			}

			// podswietlamy wybrana odpowiedz
			highlightAnswer(clickedAnswer);

			// Marks question number level as passed and highlights the next one on the score list.
			updateScoreBar(level);

			// wywolujemy losowanie nastepnego pytania
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if(soundOn)
					{
						try
						{
							// The player may have been stopped by onPause, and MediaPlayer throws
							// IllegalStateException on a start in a state it rejects; the
							// exception is caught so the next question is still prepared.
							startQuestionSound.start();
						}
						catch(IllegalStateException e)
						{
							e.printStackTrace();
						}
					}
					// prepareQuestion re-enables the buttons and advances level, so the next
					// answer is possible only after these 3800 ms.
					prepareQuestion();
				}
			}, 3800);
		}
		else
		{
			// A wrong answer stops the background music and plays the loss sound through a player
			// created just for it.
			if(soundOn)
			{
				musicPlayer.stop();

				lostSound = MediaPlayer.create(MyGameActivity.this, R.raw.lost);
				lostSound.start();
			}

			// Same fallback as the timeout. Example: a wrong answer on question 8 sets level to 5,
			// and the loss dialog shows getPrize(5).
			if(level <= 5)
			{
				level = 0;
				showLostDialog();
			}
			else if(level >= 6 && level <= 10)
			{
				level = 5;
				showLostDialog();
			}
			else if(level >= 11 && level <= 15)
			{
				level = 10;
				showLostDialog();
			}
		}
	}

	/**
	 * scoreLevel is 1-based: entry scoreLevel-1 gets the passed look and entry scoreLevel, the
	 * next question, gets the current look. Example: 3 marks index 2 as passed and highlights
	 * index 3; 15 marks index 14 and highlights nothing, because the list has 15 entries.
	 */
	private void updateScoreBar(int scoreLevel)
	{
		// "usuń" obecnego zaznaczonego buttona
		mScores.get(scoreLevel - 1).setBackgroundResource(R.drawable.lastscore);
		// zaznacz nastepny poziom, o ile istnieje
		if(scoreLevel < mScores.size())
		{
			mScores.get(scoreLevel).setBackgroundResource(R.drawable.actscore);
		}
	}

	// w zaleznosci od poprawnej odpowiedzi generuj w poszczegolnych komorkach procenty
	private void computePublicPoll()
	{
		// Picks fixed percentages for A to D from difficulty, from the pair of answer buttons left
		// disabled, and from correctOption. The pair tests match the six pairs onHalfClick can
		// disable, and the four-option rows apply when no pair matches. Only indices 0 to 3 are
		// written, and those are what showPublicDialog reads.
		percents[0] = 0;
		// 0, 1, 2, 3 dla DIFF = 2, 3
		int dices = (int)(Math.random() * 4);

		// pierwszy indeks = A, drugi = B itd itd...
		// correctOption ma wartosc od 1 do 4
		switch(difficulty)
		{
		// Easy level: each row gives the larger share to the option its branch tests as correct.
		// Example with all four options and correct C: 20/25/50/5.
		case 1:
			// C i D wylaczone
			if(answerC.isEnabled() == false && answerD.isEnabled() == false)
			{
				// Each pair branch tests correctOption against one of the two remaining options,
				// and its else row assumes the other. onHalfClick leaves C and D disabled only
				// when the correct answer is A or B.
				if(correctOption == 1)
				{
					percents[0] = 80;
					percents[1] = 20;
					percents[2] = 0;
					percents[3] = 0;
				}
				else
				{
					percents[0] = 20;
					percents[1] = 80;
					percents[2] = 0;
					percents[3] = 0;
				}
			}
			else
			{// B i D wylaczone
				if(answerB.isEnabled() == false && answerD.isEnabled() == false)
				{
					if(correctOption == 1)
					{
						percents[0] = 76;
						percents[1] = 0;
						percents[2] = 24;
						percents[3] = 0;
					}
					else
					{
						percents[0] = 15;
						percents[1] = 0;
						percents[2] = 85;
						percents[3] = 0;
					}
				}
				else
				{// A i D wylaczone
					if(answerA.isEnabled() == false && answerD.isEnabled() == false)
					{
						if(correctOption == 2)
						{
							percents[0] = 0;
							percents[1] = 75;
							percents[2] = 25;
							percents[3] = 0;
						}
						else
						{
							percents[0] = 0;
							percents[1] = 5;
							percents[2] = 95;
							percents[3] = 0;
						}
					}
					else
					{// A i B wylaczone
						if(answerB.isEnabled() == false && answerA.isEnabled() == false)
						{
							if(correctOption == 3)
							{
								percents[0] = 0;
								percents[1] = 0;
								percents[2] = 66;
								percents[3] = 34;
							}
							else
							{
								percents[0] = 0;
								percents[1] = 0;
								percents[2] = 30;
								percents[3] = 70;
							}
						}
						else
						{
							// A i C wylaczone
							if(answerC.isEnabled() == false && answerA.isEnabled() == false)
							{
								if(correctOption == 2)
								{
									percents[0] = 0;
									percents[1] = 78;
									percents[2] = 0;
									percents[3] = 22;
								}
								else
								{
									percents[0] = 0;
									percents[1] = 30;
									percents[2] = 0;
									percents[3] = 70;
								}
							}
							else
							{
								// B i C wylaczone
								if(answerB.isEnabled() == false && answerC.isEnabled() == false)
								{
									if(correctOption == 1)
									{
										percents[0] = 90;
										percents[1] = 0;
										percents[2] = 0;
										percents[3] = 10;
									}
									else
									{
										percents[0] = 40;
										percents[1] = 0;
										percents[2] = 0;
										percents[3] = 60;
									}
								}
								else
								{
									// 4 opcje

									// A
									if(correctOption == 1)
									{
										// Each easy four-option row sums to 100, with one row per
										// correct answer.
										percents[0] = 60;
										percents[1] = 10;
										percents[2] = 20;
										percents[3] = 10;
									}
									else
									{
										// B
										if(correctOption == 2)
										{
											percents[0] = 5;
											percents[1] = 80;
											percents[2] = 10;
											percents[3] = 5;
										}
										else
										{
											// C
											if(correctOption == 3)
											{
												percents[0] = 20;
												percents[1] = 25;
												percents[2] = 50;
												percents[3] = 5;
											}
											else
											{
												// D
												if(correctOption == 4)
												{
													percents[0] = 10;
													percents[1] = 20;
													percents[2] = 5;
													percents[3] = 65;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			break;

		// Medium level: some two-option rows favour the wrong option. Example: C and D disabled
		// with A correct gives 40/60/0/0.
		case 2:

			// C i D wylaczone
			if(answerC.isEnabled() == false && answerD.isEnabled() == false)
			{
				if(correctOption == 1)
				{
					percents[0] = 40;
					percents[1] = 60;
					percents[2] = 0;
					percents[3] = 0;
				}
				else
				{
					percents[0] = 54;
					percents[1] = 46;
					percents[2] = 0;
					percents[3] = 0;
				}
			}
			else
			{// B i D wylaczone
				if(answerB.isEnabled() == false && answerD.isEnabled() == false)
				{
					if(correctOption == 1)
					{
						percents[0] = 60;
						percents[1] = 0;
						percents[2] = 40;
						percents[3] = 0;
					}
					else
					{
						percents[0] = 45;
						percents[1] = 0;
						percents[2] = 55;
						percents[3] = 0;
					}
				}
				else
				{// A i D wylaczone
					if(answerA.isEnabled() == false && answerD.isEnabled() == false)
					{
						if(correctOption == 2)
						{
							percents[0] = 0;
							percents[1] = 53;
							percents[2] = 47;
							percents[3] = 0;
						}
						else
						{
							percents[0] = 0;
							percents[1] = 35;
							percents[2] = 65;
							percents[3] = 0;
						}
					}
					else
					{// A i B wylaczone
						if(answerB.isEnabled() == false && answerA.isEnabled() == false)
						{
							if(correctOption == 3)
							{
								percents[0] = 0;
								percents[1] = 0;
								percents[2] = 66;
								percents[3] = 34;
							}
							else
							{
								percents[0] = 0;
								percents[1] = 0;
								percents[2] = 67;
								percents[3] = 33;
							}
						}
						else
						{
							// A i C wylaczone
							if(answerC.isEnabled() == false && answerA.isEnabled() == false)
							{
								if(correctOption == 2)
								{
									percents[0] = 0;
									percents[1] = 54;
									percents[2] = 0;
									percents[3] = 46;
								}
								else
								{
									percents[0] = 0;
									percents[1] = 60;
									percents[2] = 0;
									percents[3] = 40;
								}
							}
							else
							{
								// B i C wylaczone
								if(answerB.isEnabled() == false && answerC.isEnabled() == false)
								{
									if(correctOption == 1)
									{
										percents[0] = 36;
										percents[1] = 0;
										percents[2] = 0;
										percents[3] = 64;
									}
									else
									{
										percents[0] = 50;
										percents[1] = 0;
										percents[2] = 0;
										percents[3] = 50;
									}
								}
								else
								{
									// 4 opcje
									// A
									if(correctOption == 1)
									{
										// dices comes from (int)(Math.random() * 4), so it is 0 to
										// 3 and picks one of the rows for the correct answer.
										// Example: correct B with dices 2 gives 20/30/25/25.
										if(dices == 0)
										{
											percents[0] = 30;
											percents[1] = 20;
											percents[2] = 10;
											percents[3] = 40;
										}
										else if(dices == 1)
										{
											percents[0] = 30;
											percents[1] = 15;
											percents[2] = 20;
											percents[3] = 35;
										}
										else if(dices == 2)
										{
											percents[0] = 50;
											percents[1] = 20;
											percents[2] = 20;
											percents[3] = 10;
										}
										else if(dices == 3)
										{
											percents[0] = 35;
											percents[1] = 25;
											percents[2] = 25;
											percents[3] = 15;
										}
										else if(dices == 4)
										{
											percents[0] = 45;
											percents[1] = 25;
											percents[2] = 25;
											percents[3] = 5;
										}
									}
									else
									{
										// B
										if(correctOption == 2)
										{
											if(dices == 0)
											{
												percents[0] = 10;
												percents[1] = 40;
												percents[2] = 20;
												percents[3] = 30;
											}
											else if(dices == 1)
											{
												percents[0] = 25;
												percents[1] = 25;
												percents[2] = 10;
												percents[3] = 40;
											}
											else if(dices == 2)
											{
												percents[0] = 20;
												percents[1] = 30;
												percents[2] = 25;
												percents[3] = 25;
											}
											else if(dices == 3)
											{
												percents[0] = 5;
												percents[1] = 45;
												percents[2] = 20;
												percents[3] = 30;
											}
											else if(dices == 4)
											{
												percents[0] = 10;
												percents[1] = 30;
												percents[2] = 50;
												percents[3] = 10;
											}
										}
										else
										{
											// C
											if(correctOption == 3)
											{
												if(dices == 0)
												{
													percents[0] = 35;
													percents[1] = 25;
													percents[2] = 25;
													percents[3] = 15;
												}
												else if(dices == 1)
												{
													percents[0] = 20;
													percents[1] = 25;
													percents[2] = 20;
													percents[3] = 35;
												}
												else if(dices == 2)
												{
													percents[0] = 20;
													percents[1] = 15;
													percents[2] = 60;
													percents[3] = 5;
												}
												else if(dices == 3)
												{
													percents[0] = 5;
													percents[1] = 25;
													percents[2] = 55;
													percents[3] = 15;
												}
												else if(dices == 4)
												{
													percents[0] = 10;
													percents[1] = 30;
													percents[2] = 50;
													percents[3] = 10;
												}
											}
											else
											{
												// D
												if(correctOption == 4)
												{
													if(dices == 0)
													{
														percents[0] = 30;
														percents[1] = 20;
														percents[2] = 10;
														percents[3] = 40;
													}
													else if(dices == 1)
													{
														percents[0] = 10;
														percents[1] = 20;
														percents[2] = 40;
														percents[3] = 30;
													}
													else if(dices == 2)
													{
														percents[0] = 10;
														percents[1] = 20;
														percents[2] = 10;
														percents[3] = 60;
													}
													else if(dices == 3)
													{
														percents[0] = 10;
														percents[1] = 5;
														percents[2] = 40;
														percents[3] = 45;
													}
													else if(dices == 4)
													{
														percents[0] = 45;
														percents[1] = 25;
														percents[2] = 25;
														percents[3] = 5;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			break;

		// Hard level uses the same rows as medium, except correct C with dices 2, which gives
		// 10/25/60/5 where medium gives 20/15/60/5.
		case 3:
			// C i D wylaczone
			if(answerC.isEnabled() == false && answerD.isEnabled() == false)
			{
				if(correctOption == 1)
				{
					percents[0] = 40;
					percents[1] = 60;
					percents[2] = 0;
					percents[3] = 0;
				}
				else
				{
					percents[0] = 54;
					percents[1] = 46;
					percents[2] = 0;
					percents[3] = 0;
				}
			}
			else
			{// B i D wylaczone
				if(answerB.isEnabled() == false && answerD.isEnabled() == false)
				{
					if(correctOption == 1)
					{
						percents[0] = 60;
						percents[1] = 0;
						percents[2] = 40;
						percents[3] = 0;
					}
					else
					{
						percents[0] = 45;
						percents[1] = 0;
						percents[2] = 55;
						percents[3] = 0;
					}
				}
				else
				{// A i D wylaczone
					if(answerA.isEnabled() == false && answerD.isEnabled() == false)
					{
						if(correctOption == 2)
						{
							percents[0] = 0;
							percents[1] = 53;
							percents[2] = 47;
							percents[3] = 0;
						}
						else
						{
							percents[0] = 0;
							percents[1] = 35;
							percents[2] = 65;
							percents[3] = 0;
						}
					}
					else
					{// A i B wylaczone
						if(answerB.isEnabled() == false && answerA.isEnabled() == false)
						{
							if(correctOption == 3)
							{
								percents[0] = 0;
								percents[1] = 0;
								percents[2] = 66;
								percents[3] = 34;
							}
							else
							{
								percents[0] = 0;
								percents[1] = 0;
								percents[2] = 67;
								percents[3] = 33;
							}
						}
						else
						{
							// A i C wylaczone
							if(answerC.isEnabled() == false && answerA.isEnabled() == false)
							{
								if(correctOption == 2)
								{
									percents[0] = 0;
									percents[1] = 54;
									percents[2] = 0;
									percents[3] = 46;
								}
								else
								{
									percents[0] = 0;
									percents[1] = 60;
									percents[2] = 0;
									percents[3] = 40;
								}
							}
							else
							{
								// B i C wylaczone
								if(answerB.isEnabled() == false && answerC.isEnabled() == false)
								{
									if(correctOption == 1)
									{
										percents[0] = 36;
										percents[1] = 0;
										percents[2] = 0;
										percents[3] = 64;
									}
									else
									{
										percents[0] = 50;
										percents[1] = 0;
										percents[2] = 0;
										percents[3] = 50;
									}
								}
								else
								{
									// 4 opcje
									// A
									if(correctOption == 1)
									{
										if(dices == 0)
										{
											percents[0] = 30;
											percents[1] = 20;
											percents[2] = 10;
											percents[3] = 40;
										}
										else if(dices == 1)
										{
											percents[0] = 30;
											percents[1] = 15;
											percents[2] = 20;
											percents[3] = 35;
										}
										else if(dices == 2)
										{
											percents[0] = 50;
											percents[1] = 20;
											percents[2] = 20;
											percents[3] = 10;
										}
										else if(dices == 3)
										{
											percents[0] = 35;
											percents[1] = 25;
											percents[2] = 25;
											percents[3] = 15;
										}
										else if(dices == 4)
										{
											percents[0] = 45;
											percents[1] = 25;
											percents[2] = 25;
											percents[3] = 5;
										}
									}
									else
									{
										// B
										if(correctOption == 2)
										{
											if(dices == 0)
											{
												percents[0] = 10;
												percents[1] = 40;
												percents[2] = 20;
												percents[3] = 30;
											}
											else if(dices == 1)
											{
												percents[0] = 25;
												percents[1] = 25;
												percents[2] = 10;
												percents[3] = 40;
											}
											else if(dices == 2)
											{
												percents[0] = 20;
												percents[1] = 30;
												percents[2] = 25;
												percents[3] = 25;
											}
											else if(dices == 3)
											{
												percents[0] = 5;
												percents[1] = 45;
												percents[2] = 20;
												percents[3] = 30;
											}
											else if(dices == 4)
											{
												percents[0] = 10;
												percents[1] = 30;
												percents[2] = 50;
												percents[3] = 10;
											}
										}
										else
										{
											// C
											if(correctOption == 3)
											{
												if(dices == 0)
												{
													percents[0] = 35;
													percents[1] = 25;
													percents[2] = 25;
													percents[3] = 15;
												}
												else if(dices == 1)
												{
													percents[0] = 20;
													percents[1] = 25;
													percents[2] = 20;
													percents[3] = 35;
												}
												else if(dices == 2)
												{
													percents[0] = 10;
													percents[1] = 25;
													percents[2] = 60;
													percents[3] = 5;
												}
												else if(dices == 3)
												{
													percents[0] = 5;
													percents[1] = 25;
													percents[2] = 55;
													percents[3] = 15;
												}
												else if(dices == 4)
												{
													percents[0] = 10;
													percents[1] = 30;
													percents[2] = 50;
													percents[3] = 10;
												}
											}
											else
											{
												// D
												if(correctOption == 4)
												{
													if(dices == 0)
													{
														percents[0] = 30;
														percents[1] = 20;
														percents[2] = 10;
														percents[3] = 40;
													}
													else if(dices == 1)
													{
														percents[0] = 10;
														percents[1] = 20;
														percents[2] = 40;
														percents[3] = 30;
													}
													else if(dices == 2)
													{
														percents[0] = 10;
														percents[1] = 20;
														percents[2] = 10;
														percents[3] = 60;
													}
													else if(dices == 3)
													{
														percents[0] = 10;
														percents[1] = 5;
														percents[2] = 40;
														percents[3] = 45;
													}
													else if(dices == 4)
													{
														percents[0] = 45;
														percents[1] = 25;
														percents[2] = 25;
														percents[3] = 5;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	// podpowiedz przyjaciela w zaleznosci od poziomu trudnosci
	private String generateFriendHint()
	{
		// co kazdy wynik - 16%
		int dice = (int)(Math.random() * 6);
		// dice is 0 to 5, each about one sixth, and 0 falls to the final else of every chain; the
		// returned text uses correct, the letter for correctOption.
		String diag = null;
		String correct;

		// correctOption 4, or any value outside 1 to 3, gives D.
		if(correctOption == 1)
			correct = "A";
		else if(correctOption == 2)
			correct = "B";
		else if(correctOption == 3)
			correct = "C";
		else
			correct = "D";

		switch(difficulty)
		{
		// Easy level: all six texts name the correct letter.
		case 1:// latwy poziom
			if(dice == 1)
				diag = "Na 99% poprawna odpowiedź to " + correct + ".";
			else if(dice == 2)
				diag = "Myślę że poprawna odpowiedź to " + correct + ".";
			else if(dice == 3)
				diag = "Wybierz " + correct + ", to na 100% dobra odpowiedź.";
			else if(dice == 4)
				diag = correct + " to na pewno dobra odpowiedź.";
			else if(dice == 5)
				diag = correct + " to na 100% dobra odpowiedź. Zaznacz ją.";
			else
				diag = "Wybierz odpowiedź " + correct;
			break;

		case 2:// sredni poziom
			// Medium level: the pair tests mirror computePublicPoll. Dice 1, 4 and 5 name the
			// correct letter, dice 0 and 2 name none, and dice 3 names a letter fixed in each
			// branch, whatever correctOption is.
			if(answerC.isEnabled() == false && answerD.isEnabled() == false)
			{
				if(dice == 1)
					diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
				else if(dice == 2)
					diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
				else if(dice == 3)
					diag = "Na 60% myślę że poprawna odpowiedź to B.";
				else if(dice == 4)
					diag = correct + " to chyba dobra odpowiedź.";
				else if(dice == 5)
					diag = "Na 99% poprawna odpowiedź to " + correct + ".";
				else
					diag = "Nie wiem która odpowiedź jest prawidłowa";
			}
			else
			{
				// off if B i D
				if(answerB.isEnabled() == false && answerD.isEnabled() == false)
				{
					if(dice == 1)
						diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
					else if(dice == 2)
						diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
					else if(dice == 3)
						diag = "Na 60% myślę że poprawna odpowiedź to C.";
					else if(dice == 4)
						diag = correct + " to chyba dobra odpowiedź.";
					else if(dice == 5)
						diag = "Na 99% poprawna odpowiedź to " + correct + ".";
					else
						diag = "Nie wiem która odpowiedź jest prawidłowa";
				}
				else
				{
					// off if A i D
					if(answerA.isEnabled() == false && answerD.isEnabled() == false)
					{
						if(dice == 1)
							diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
						else if(dice == 2)
							diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
						else if(dice == 3)
							diag = "Na 60% myślę że poprawna odpowiedź to C.";
						else if(dice == 4)
							diag = correct + " to chyba dobra odpowiedź.";
						else if(dice == 5)
							diag = "Na 99% poprawna odpowiedź to " + correct + ".";
						else
							diag = "Nie wiem która odpowiedź jest prawidłowa";
					}
					else
					{
						// off if B i A
						if(answerB.isEnabled() == false && answerA.isEnabled() == false)
						{
							if(dice == 1)
								diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
							else if(dice == 2)
								diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
							else if(dice == 3)
								diag = "Na 60% myślę że poprawna odpowiedź to D.";
							else if(dice == 4)
								diag = correct + " to chyba dobra odpowiedź.";
							else if(dice == 5)
								diag = "Na 99% poprawna odpowiedź to " + correct + ".";
							else
								diag = "Nie wiem która odpowiedź jest prawidłowa";
						}
						else
						{
							// off if C i A
							if(answerC.isEnabled() == false && answerA.isEnabled() == false)
							{
								if(dice == 1)
									diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
								else if(dice == 2)
									diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
								else if(dice == 3)
									diag = "Na 60% myślę że poprawna odpowiedź to B.";
								else if(dice == 4)
									diag = correct + " to chyba dobra odpowiedź.";
								else if(dice == 5)
									diag = "Na 99% poprawna odpowiedź to " + correct + ".";
								else
									diag = "Nie wiem która odpowiedź jest prawidłowa";
							}
							else
							{
								// off if B i C
								if(answerB.isEnabled() == false && answerC.isEnabled() == false)
								{
									if(dice == 1)
										diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
									else if(dice == 2)
										diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
									else if(dice == 3)
										diag = "Na 60% myślę że poprawna odpowiedź to A.";
									else if(dice == 4)
										diag = correct + " to chyba dobra odpowiedź.";
									else if(dice == 5)
										diag = "Na 99% poprawna odpowiedź to " + correct + ".";
									else
										diag = "Nie wiem która odpowiedź jest prawidłowa";
								}
								else
								{ // w razie braku jakichkolwiek wyłączen - 4 odp:
									if(dice == 1)
										diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
									else if(dice == 2)
										diag = "Nie mam pojęcia która z tych odpowiedzi jest dobra... Niestety...";
									else if(dice == 3)
										diag = "Na 60% myślę że poprawna odpowiedź to A ale B też jest prawdopodobne.";
									else if(dice == 4)
										diag = correct + " to chyba dobra odpowiedź.";
									else if(dice == 5)
										diag = "Na 99% poprawna odpowiedź to " + correct + ".";
									else
										diag = "Nie wiem która odpowiedź jest prawidłowa";
								}
							}
						}
					}
				}
			}
			break;
		case 3:// trudny poziom
			// Hard level: in every branch only dice 1 and 5 name the correct letter; the other
			// four texts name none.
			if(answerC.isEnabled() == false && answerD.isEnabled() == false)
			{
				if(dice == 1)
					diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
				else if(dice == 2)
					diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
				else if(dice == 3)
					diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
				else if(dice == 4)
					diag = "Nie wiem która odpowiedź jest dobra.";
				else if(dice == 5)
					diag = "Na 99% poprawna odpowiedź to " + correct + ".";
				else
					diag = "Nie wiem która odpowiedź jest prawidłowa";
			}
			else
			{
				// off if B i D
				if(answerB.isEnabled() == false && answerD.isEnabled() == false)
				{
					if(dice == 1)
						diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
					else if(dice == 2)
						diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
					else if(dice == 3)
						diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
					else if(dice == 4)
						diag = "Nie wiem która odpowiedź jest dobra.";
					else if(dice == 5)
						diag = "Na 99% poprawna odpowiedź to " + correct + ".";
					else
						diag = "Nie wiem która odpowiedź jest prawidłowa";
				}
				else
				{
					// off if A i D
					if(answerA.isEnabled() == false && answerD.isEnabled() == false)
					{
						if(dice == 1)
							diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
						else if(dice == 2)
							diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
						else if(dice == 3)
							diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
						else if(dice == 4)
							diag = "Nie wiem która odpowiedź jest dobra.";
						else if(dice == 5)
							diag = "Na 99% poprawna odpowiedź to " + correct + ".";
						else
							diag = "Nie wiem która odpowiedź jest prawidłowa";
					}
					else
					{
						// off if B i A
						if(answerB.isEnabled() == false && answerA.isEnabled() == false)
						{
							if(dice == 1)
								diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
							else if(dice == 2)
								diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
							else if(dice == 3)
								diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
							else if(dice == 4)
								diag = "Nie wiem która odpowiedź jest dobra.";
							else if(dice == 5)
								diag = "Na 99% poprawna odpowiedź to " + correct + ".";
							else
								diag = "Nie wiem która odpowiedź jest prawidłowa";
						}
						else
						{
							// off if C i A
							if(answerC.isEnabled() == false && answerA.isEnabled() == false)
							{
								if(dice == 1)
									diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
								else if(dice == 2)
									diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
								else if(dice == 3)
									diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
								else if(dice == 4)
									diag = "Nie wiem która odpowiedź jest dobra.";
								else if(dice == 5)
									diag = "Na 99% poprawna odpowiedź to " + correct + ".";
								else
									diag = "Nie wiem która odpowiedź jest prawidłowa";
							}
							else
							{
								// off if B i C
								if(answerB.isEnabled() == false && answerC.isEnabled() == false)
								{
									if(dice == 1)
										diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
									else if(dice == 2)
										diag = "Nie mam pojęcia która z tych dwóch odpowiedzi jest dobra... Niestety...";
									else if(dice == 3)
										diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
									else if(dice == 4)
										diag = "Nie wiem która odpowiedź jest dobra.";
									else if(dice == 5)
										diag = "Na 99% poprawna odpowiedź to " + correct + ".";
									else
										diag = "Nie wiem która odpowiedź jest prawidłowa";
								}
								else
								{ // w razie braku jakichkolwiek wyłączen - 4 odp:
									if(dice == 1)
										diag = "Myślę że " + correct + " to chyba dobra odpowiedź ale mogę się mylić.";
									else if(dice == 2)
										diag = "Nie mam pojęcia która z tych odpowiedzi jest dobra... Niestety...";
									else if(dice == 3)
										diag = "Nie mogę Ci pomóc, dla mnie każda odpowiedź jest prawdopodobna, musisz liczyć na siebie.";
									else if(dice == 4)
										diag = "Nie wiem która odpowiedź jest dobra.";
									else if(dice == 5)
										diag = "Na 99% poprawna odpowiedź to " + correct + ".";
									else
										diag = "Nie wiem która odpowiedź jest prawidłowa";
								}
							}
						}
					}
				}
			}
			break;
		}

		return diag;
	}

	// 4 guziki reagują (by id)
	@OnClick({R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD})
	void checkAnswer(View v)
	{
		// Maps the clicked button to its position 1 to 4 (A to D), the same numbering as
		// correctOption.
		switch(v.getId())
		{
			case R.id.answerA:
				onAnswerChosen(1);
				break;
			case R.id.answerB:
				onAnswerChosen(2);
				break;
			case R.id.answerC:
				onAnswerChosen(3);
				break;
			case R.id.answerD:
				onAnswerChosen(4);
				break;
		}
	}

	// kolo publicznosc: wylacza przycisk i pokazuje wyniki glosowania
	@OnClick(R.id.iconpublic)
	void onPublicClick()
	{
		// The lifeline is spent at once, before any delay, so a second tap cannot use it again.
		iconpublic.setBackgroundResource(R.drawable.iconpublicbad);
		iconpublic.setEnabled(false);

		if(soundOn)
		{
			// With sound on, the dialog waits 4200 ms for the audience sound, whose player is then
			// released; showPublicDialog prepares and restarts the stopped music.
			musicPlayer.stop();

			publicSound = MediaPlayer.create(MyGameActivity.this, R.raw.publicznosc);
			publicSound.start();

			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					publicSound.stop();
					publicSound.release();
					showPublicDialog();
				}
			}, 4200);
		}
		else
		{
			// Without sound the poll opens at once.
			showPublicDialog();
		}
	}

	// do friends wywala guzik i odpala komunikat
	@OnClick(R.id.icontelephone)
	void onPhoneClick()
	{
		icontelephone.setBackgroundResource(R.drawable.icontelephonebad);
		icontelephone.setEnabled(false);

		if(soundOn)
		{
			musicPlayer.stop();

			phoneSound = MediaPlayer.create(MyGameActivity.this, R.raw.dial);
			phoneSound.start();

			// 5800 ms of dial sound before the friend dialog opens; the same runnable releases the
			// player.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					phoneSound.stop();
					phoneSound.release();
					showFriendDialog();
				}
			}, 5800);
		}
		else
		{
			showFriendDialog();
		}
	}

	// do 50% wywala guzik i kasuje dwie zle odpowiedzi losowo
	@OnClick(R.id.iconhalf)
	void onHalfClick()
	{
		// Spent at once, like the other lifelines.
		iconhalf.setBackgroundResource(R.drawable.iconhalfbad);
		iconhalf.setEnabled(false);

		if(soundOn)
		{
			musicPlayer.stop();

			halfSound = MediaPlayer.create(MyGameActivity.this, R.raw.half);
			halfSound.start();

			// Only the 900 ms sound is delayed; the two answers below are removed at once. The
			// runnable restarts the music, which after stop() must be prepared again before
			// start().
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					halfSound.stop();
					halfSound.release();
					try
					{
						musicPlayer.prepare();
					}
					catch(IllegalStateException e)
					{
						e.printStackTrace();
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
					musicPlayer.start();
				}
			}, 900);
		}

		// A coin flip picks which two wrong answers to blank and disable, always keeping the
		// correct button. Pairs left disabled: correct A gives C,D or B,D; B gives C,D or A,D; C
		// gives A,D or A,B; D gives A,C or B,C. computePublicPoll and generateFriendHint find
		// these pairs through isEnabled.
		switch(correctOption)
		{ // losujemy ktore dwie zle odpowiedzi usunac
			case 1:
				if((int)(Math.random() * 2) == 0)
				{
					answerC.setText("C:");
					answerD.setText("D:");
					answerC.setEnabled(false);
					answerD.setEnabled(false);
				}
				else
				{
					answerB.setText("B:");
					answerD.setText("D:");
					answerB.setEnabled(false);
					answerD.setEnabled(false);
				}
				break;

			case 2:
				if((int)(Math.random() * 2) == 0)
				{
					answerC.setText("C:");
					answerD.setText("D:");
					answerC.setEnabled(false);
					answerD.setEnabled(false);
				}
				else
				{
					answerA.setText("A:");
					answerD.setText("D:");
					answerA.setEnabled(false);
					answerD.setEnabled(false);
				}
				break;

			case 3:
				if((int)(Math.random() * 2) == 0)
				{
					answerA.setText("A:");
					answerD.setText("D:");
					answerA.setEnabled(false);
					answerD.setEnabled(false);
				}
				else
				{
					answerB.setText("B:");
					answerA.setText("A:");
					answerB.setEnabled(false);
					answerA.setEnabled(false);
				}
				break;

			case 4:
				if((int)(Math.random() * 2) == 0)
				{
					answerC.setText("C:");
					answerA.setText("A:");
					answerC.setEnabled(false);
					answerA.setEnabled(false);
				}
				else
				{
					answerB.setText("B:");
					answerC.setText("C:");
					answerB.setEnabled(false);
					answerC.setEnabled(false);
				}
				break;
		}
	}

	// do quit guzik odpala dialog z zapytaniem
	@OnClick(R.id.back_button)
	void onQuitClick()
	{
		showQuitDialog();
	}

	/**
	 * Gives the chosen button the good-answer background, left images for A and C and right images
	 * for B and D, then restores the normal background after 4000 ms. Any value other than 1 to 3
	 * is treated as D.
	 */
	private void highlightAnswer(final int answer)
	{
		if(answer == 1)
		{
			answerA.setBackgroundResource(R.drawable.answerleftgood);
		}
		else if(answer == 2)
		{
			answerB.setBackgroundResource(R.drawable.answerrightgood);
		}
		else if(answer == 3)
		{
			answerC.setBackgroundResource(R.drawable.answerleftgood);
		}
		else
		{
			answerD.setBackgroundResource(R.drawable.answerrightgood);
		}

		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if(answer == 1)
				{
					answerA.setBackgroundResource(R.drawable.answerleftbuttons);
				}
				else if(answer == 2)
				{
					answerB.setBackgroundResource(R.drawable.answerrightbuttons);
				}
				else if(answer == 3)
				{
					answerC.setBackgroundResource(R.drawable.answerleftbuttons);
				}
				else
				{// 4
					answerD.setBackgroundResource(R.drawable.answerrightbuttons);
				}
			}
		}, 4000);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		Window window = getWindow();
		// Requests a 32-bit RGBA surface once the window is attached.
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// paused blokuje dialogi, gdy aktywnosc jest w tle
		paused = false;

		// Players are created anew on each resume, because onStop or onPause leaves the previous
		// ones released or stopped; these are released first. The first resume keeps the start
		// sound that onCreate started. The music loops until a lifeline or a loss stops it.
		if(soundOn)
		{
			// musicPlayer is null only on the first resume.
			if(musicPlayer != null)
			{
				startSound.release();
				musicPlayer.release();
				win1Sound.release();
				win2Sound.release();
				startQuestionSound.release();
				// startSound is recreated here but not started, so the start jingle plays only
				// when the game begins.
				startSound = MediaPlayer.create(this, R.raw.startgame);
			}
			musicPlayer = MediaPlayer.create(this, R.raw.sound1);
			win1Sound = MediaPlayer.create(this, R.raw.win1);
			win2Sound = MediaPlayer.create(this, R.raw.win2);
			startQuestionSound = MediaPlayer.create(this, R.raw.startquestion);

			musicPlayer.setLooping(true);
			musicPlayer.start();
		}

		// uruchom zegar, jeśli chodził przed pauzą albo w pauzie przyszło nowe pytanie
		if(timerWasRunning)
		{
			timerRunning = true;
		}
	}

	@Override
	protected void onPause()
	{
		// Set first, so any dialog requested while the activity is in the background is skipped.
		paused = true;
		if(soundOn)
		{
			// Stopped, not released: onStop releases them and onResume creates new ones.
			musicPlayer.stop();
			win1Sound.stop();
			win2Sound.stop();
			startQuestionSound.stop();
		}

		// zatrzymaj zegar
		timerWasRunning = timerRunning;
		// Cleared only after its value was copied into timerWasRunning, which onResume uses to
		// decide whether to restart the clock.
		timerRunning = false;
		// prepareQuestion reopens the database for each read, so closing it here loses nothing.
		database.close();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		// uwolnienie mediów
		if(soundOn)
		{
			// Releases every player that onResume recreates on its next call, the start sound
			// included.
			startSound.release();
			musicPlayer.release();
			win1Sound.release();
			win2Sound.release();
			startQuestionSound.release();
		}
		database.close();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// zmieniamy kolor planszy na czarny
		gameLay.setBackgroundColor(getResources().getColor(R.color.black));
		// oczyścić pamięć jakoś...
		System.gc();
		// Removing all callbacks stops the self-reposting timer runnable, which would otherwise
		// keep ticking after the activity is gone.
		if(timerHandler != null)
		{
			timerHandler.removeCallbacksAndMessages(null);
		}

		super.onDestroy();
	}

	// metoda dopasowująca wygraną (z tablicy), w zaleznosci od numeru poziomu
	private String getPrize(int level)
	{
		// level indexes mCashArray directly: index 0 is paid with no guaranteed step and index n
		// is the prize for question n; callers pass values from 0 to 15.
		return mCashArray[level];
	}

	// dialog wygranej
	private void showWinnerDialog()
	{
		// Like every dialog here, it is skipped while the activity is paused or finishing; it
		// cannot be cancelled, so only its button closes it, and that button also finishes the
		// activity.
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.winner_dialog);
			dialog.setCancelable(false);
			dialog.show();

			Button button = dialog.findViewById(R.id.winBtn);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
					finish();
				}
			});
		}
	}

	// dialog powitalny
	private void showWelcomeDialog()
	{
		// Dismissing this dialog starts nothing: the first question, and in timed mode the clock,
		// are already running behind it.
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.welcome_dialog);
			dialog.setCancelable(false);
			dialog.show();
			TextView welcomeText = dialog.findViewById(R.id.welcomeText);
			welcomeText.setText("Witaj " + playerName + "!");
			Button button = dialog.findViewById(R.id.welcomeBtn);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});
		}
	}

	// dialog rezygnacji z dalszej gry
	private void showQuitDialog()
	{
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.quit_game_dialog);
			dialog.setCancelable(false);
			dialog.show();

			Button button = dialog.findViewById(R.id.quitGameYesBtn);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();

					// On question 1 nothing has been won, so the activity simply finishes;
					// otherwise the prize is for level - 1, the last question answered. Example:
					// quitting on question 7 shows getPrize(6).
					if(level == 1)
					{
						finish();
					}
					else
					{
						dialog.dismiss();
						Toast.makeText(MyGameActivity.this, "Wygrywasz " + getPrize(level - 1) + " zł!", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			});

			Button button2 = dialog.findViewById(R.id.quitGameNoBtn);
			button2.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});
		}
	}

	// informuje o zdobytej kwocie gwarantowanej
	private void showGuaranteeDialog()
	{
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.guarantee_dialog);
			dialog.setCancelable(false);
			dialog.show();

			TextView guaranteeText = dialog.findViewById(R.id.guaranteeText);
			// Called while level still equals 5 or 10, so the text shows that guaranteed amount.
			guaranteeText.setText("Zdobywasz kwotę gwarantowaną " + getPrize(level) + " zł");

			Button button = dialog.findViewById(R.id.guaranteeBtn);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});
		}
	}

	// dialog przegranej, z przyciskiem pokazujacym dobra odpowiedz
	private void showLostDialog()
	{
		// Called after level was set to its fallback, so getPrize(level) is the guaranteed amount.
		// Disabling the lifelines and answers also happens only when the dialog is actually shown.
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.lost_dialog);
			dialog.setCancelable(false);
			dialog.show();

			// Rebinds the lostText field to the dialog's view, so the timeout path and the
			// show-answer button write into the dialog.
			lostText = dialog.findViewById(R.id.lostText);
			lostText.setText("Niestety to jest zła odpowiedź.\n" + playerName + ", twoja wygrana to " + getPrize(level) + " zł");

			iconpublic.setEnabled(false);
			icontelephone.setEnabled(false);
			iconhalf.setEnabled(false);

			Button button = dialog.findViewById(R.id.lostBtn);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
					finish();
				}
			});

			// correctAnswer holds the text of the current question's correct answer, set in
			// prepareQuestion.
			Button showAnswerBtn = dialog.findViewById(R.id.showAnswerBtn);
			showAnswerBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					lostText.setText("Dobra odpowiedź to:\n" + correctAnswer);
				}
			});

			// Logs a custom UI event through Answers, then opens the app's store listing with an
			// ACTION_VIEW intent.
			dialog.findViewById(R.id.lostRateBtn).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// zapisz zdarzenie w Answers
					Answers.getInstance().logCustom(new CustomEvent("UI_Event").putCustomAttribute("UI_Button_Press", "Button_Rate_Game"));
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"https://play.google.com/store/apps/details?id=pl.renlenia.milioner"));
					startActivity(browserIntent);
				}
			});

			// zerujemy guziki, bo nie ma juz co klikac
			answerC.setEnabled(false);
			answerA.setEnabled(false);
			answerD.setEnabled(false);
			answerB.setEnabled(false);
		}
	}

	// dialog z podpowiedzia przyjaciela
	private void showFriendDialog()
	{
		// Unlike the dialogs that end the game, this one stays cancelable. The hint is generated
		// once, when the dialog opens.
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.friend_alert);
			dialog.show();

			TextView text = dialog.findViewById(R.id.personanswer);
			// dodajemy imie kumpla
			text.setText(friendName + ": " + generateFriendHint());

			if(soundOn)
			{
				try
				{
					// The music was stopped in onPhoneClick, and a stopped MediaPlayer must be
					// prepared again before start; a failure is only printed.
					musicPlayer.prepare();
				}
				catch(IllegalStateException e)
				{
					e.printStackTrace();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
				musicPlayer.start();
			}
		}
	}

	// dialog z wynikami glosowania publicznosci
	private void showPublicDialog()
	{
		if(!isFinishing() && !paused)
		{
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.public_dialog);
			dialog.show();

			// zawsze zaczynamy od rozdawania procentow
			computePublicPoll();

			// pobieramy wszystkie parametry
			TextView percentA = dialog.findViewById(R.id.procentA);
			TextView percentB = dialog.findViewById(R.id.procentB);
			TextView percentC = dialog.findViewById(R.id.procentC);
			TextView percentD = dialog.findViewById(R.id.procentD);

			ImageView barA = dialog.findViewById(R.id.barA);
			ImageView barB = dialog.findViewById(R.id.barB);
			ImageView barC = dialog.findViewById(R.id.barC);
			ImageView barD = dialog.findViewById(R.id.barD);

			// The percentages were computed after the dialog was shown, from the buttons' enabled
			// state at that moment.
			int procentA = percents[0];
			int procentB = percents[1];
			int procentC = percents[2];
			int procentD = percents[3];

			// Bars scale linearly to a 200 dp maximum using integer arithmetic before the
			// dp-to-pixel conversion. Example: 65% gives 65 * 200 / 100 = 130 dp, which
			// applyDimension turns into 130 times the display density in pixels; 0% gives a bar of
			// zero height.
			final int max_dimension = 200;

			Resources r = getResources();
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, procentA * max_dimension / 100, r.getDisplayMetrics());
			barA.getLayoutParams().height = (int)px;

			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, procentB * max_dimension / 100, r.getDisplayMetrics());
			barB.getLayoutParams().height = (int)px;

			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, procentC * max_dimension / 100, r.getDisplayMetrics());
			barC.getLayoutParams().height = (int)px;

			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, procentD * max_dimension / 100, r.getDisplayMetrics());
			barD.getLayoutParams().height = (int)px;

			percentA.setText(String.valueOf(procentA) + "%");
			percentB.setText(String.valueOf(procentB) + "%");
			percentC.setText(String.valueOf(procentC) + "%");
			percentD.setText(String.valueOf(procentD) + "%");

			if(soundOn)
			{
				try
				{
					// The music was stopped in onPublicClick and must be prepared again before
					// start; a failure is only printed, and start is still attempted.
					musicPlayer.prepare();
				}
				catch(IllegalStateException e)
				{
					e.printStackTrace();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
				musicPlayer.start();
			}
		}
	}
}
