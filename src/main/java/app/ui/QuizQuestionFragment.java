/*
 * Shows one quiz question at a time, with up to five answer options, an optional countdown and a
 * horizontal strip for jumping between questions. onCreateView builds the binding. onViewCreated
 * gets two view models, sets click listeners that carry a numeric code and a 1-based option
 * number, observes the live view model's current question and completion state, and asks the main
 * view model for the questions, which arrive in startQuiz. A chosen option locks the question,
 * colours the buttons through showAnswerState and posts a ResponseRunnable, and displayQuestion
 * then setupQuestionNav redraw the screen. onSolutionResponse stores the question list as JSON and
 * opens the overview screen.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener2;
import app.adapter.QuizNavAdapter;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher2;
import app.listeners.DispatchingObserver;
import app.listeners.ItemClickListener;
import app.listeners.LiveDataObserver;
import app.ui.binding.QuizFragmentBinding;
import app.ui.callback.TimetableView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import app.logging.Logger2;
import app.navigation.FragmentNavigator;
import app.ui2.AppUtils;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

 /**
  * All state is held in public fields, which the listener, observer and runnable objects built
  * with this fragment and a numeric code can reach.
  */
 public class QuizQuestionFragment extends BaseFragment implements TimetableView
{
  /**
   * Fallback position that setupQuestionNav uses when the current question's id matches no entry
   * in the list.
   */
  public static final int INITIAL_INDEX = 0;
  
  public QuizLiveViewModel liveViewModel;
  public QuizMainViewModel mainViewModel;
  /**
   * Set to this in onViewCreated and handed to each new QuizNavAdapter.
   */
  public QuizQuestionFragment self;
  
  public boolean isRetake;
  public boolean showSolutions;
  /**
   * Set by chooseOption and cleared by displayQuestion, so at most one answer is taken per shown
   * question.
   */
  public boolean answerLocked;
  
  /**
   * Parsed from the title's id string and sent with the question request in onViewCreated.
   */
  public int quizId;
  /**
   * Passed on to FragmentNavigator and QuizOverviewFragment when the attempt ends.
   */
  public int attemptIndex;
  /**
   * 0-based position of currentQuestion within questions, recomputed on each setupQuestionNav
   * call.
   */
  public int currentIndex = 0;
  
  public String examName;
  
  /**
   * Created only when timeLeftMillis is above zero at onViewCreated; otherwise it stays null.
   */
  public CountDownTimer timer;
  
  /**
   * Starts as the title's time in seconds times 1000, is updated on every tick and is set to 0
   * when the countdown ends.
   */
  public long timeLeftMillis;
  
  /**
   * Fetched once in onViewCreated; resetOptionBackground compares buttons' backgrounds against
   * this exact object.
   */
  public Drawable selectedBackground;
  
  /**
   * Scratch value for the option being filled in displayQuestion's loop; it ends holding the fifth
   * option's text.
   */
  public String currentOptionText = "";
  /**
   * Read by showAnswerState and setupQuestionNav, so it must hold the question on screen before
   * either runs.
   */
  public QuizQuestionsModel currentQuestion;
  
  /**
   * Null until startQuiz stores the loaded list; displayQuestion, setupQuestionNav and
   * onSolutionResponse all read it.
   */
  public List<QuizQuestionsModel> questions;
  
  /**
   * Scratch image address for the option being filled in displayQuestion's loop, paired with
   * currentOptionText.
   */
  public String currentOptionImage = "";
  public QuizTitleModel quizTitle;
  
  /**
   * Set only in onCreateView; every view access in this class goes through it.
   */
  public QuizFragmentBinding binding;
  
  /**
   * Index i holds the text view of option i+1; the three option lists are filled in the same order
   * so one index addresses the text, button and image of one option.
   */
  public final ArrayList<MathView> optionViews = new ArrayList<>();
  public final ArrayList<LinearLayout> optionButtons = new ArrayList<>();
  public final ArrayList<ImageView> optionImages = new ArrayList<>();
  /**
   * A Handler built without a Looper binds to the looper of the thread that creates the fragment;
   * chooseOption posts its delayed runnable here.
   */
  public final Handler handler = new Handler();
  
  /**
   * Replaced by a new adapter on every setupQuestionNav call.
   */
  public QuizNavAdapter navAdapter;
  
  /**
   * Leaves every field at its default: quizId 0, timeLeftMillis 0 so no timer is started, and
   * quizTitle null.
   */
  public QuizQuestionFragment() { }
  
  /**
   * quizTitle's id and time must be decimal integer strings, since Integer.parseInt throws
   * NumberFormatException on anything else, null included.
   */
  public QuizQuestionFragment(
          final QuizTitleModel quizTitle,
          final int attemptIndex,
          final boolean isRetake)
  {
    Logger2.log(quizTitle.toString());
    
    quizId = Integer.parseInt(quizTitle.getId());
    examName = quizTitle.getExam();
    
    this.attemptIndex = attemptIndex;
    this.isRetake = isRetake;
    
    // A null flag counts as off; only the exact string "1" turns solutions on.
    if (quizTitle.getShowSolutions() != null) {
      showSolutions = quizTitle.getShowSolutions().equals("1");
    } else {
      showSolutions = false;
    }
    
    // The seconds are widened to long by the 1000L factor, so "90" gives 90000 ms; a value of 0 or
    // below later means no countdown.
    timeLeftMillis = Integer.parseInt(quizTitle.getTime()) * 1000L;
    
    this.quizTitle = quizTitle;
  }
  
  // Looks up every required view of the layout; a missing one ends in a NullPointerException naming it.
  @Override
   public final View onCreateView(
          final LayoutInflater inflater,
          final ViewGroup container,
          final Bundle savedInstanceState)
  {
    // Inflated with no parent; the root is later cast to LinearLayout, so the layout's top element
    // must be one.
    View $view = inflater.inflate(R.layout.fragment_quiz, null, false);
    // $id always holds the last id looked up, so when a lookup fails the exception below names the
    // first view that was not found.
    int $id = R.id.explanation;
    MathView $explanation = (MathView) AppUtils.findChildViewById($view, $id);
    if ($explanation != null) {
      $id = R.id.list_question_navigation;
      RecyclerView $listQuestionNavigation = (RecyclerView) AppUtils.findChildViewById($view, $id);
      if ($listQuestionNavigation != null) {
        $id = R.id.loading_bar;
        ProgressBar $loadingBar = (ProgressBar) AppUtils.findChildViewById($view, $id);
        if ($loadingBar != null) {
          $id = R.id.next;
          ImageView $next = (ImageView) AppUtils.findChildViewById($view, $id);
          if ($next != null) {
            $id = R.id.option_1;
            MathView $option1 = (MathView) AppUtils.findChildViewById($view, $id);
            if ($option1 != null) {
              $id = R.id.option_2;
              MathView $option2 = (MathView) AppUtils.findChildViewById($view, $id);
              if ($option2 != null) {
                $id = R.id.option_3;
                MathView $option3 = (MathView) AppUtils.findChildViewById($view, $id);
                if ($option3 != null) {
                  $id = R.id.option_4;
                  MathView $option4 = (MathView) AppUtils.findChildViewById($view, $id);
                  if ($option4 != null) {
                    $id = R.id.option_5;
                    MathView $option5 = (MathView) AppUtils.findChildViewById($view, $id);
                    if ($option5 != null) {
                      $id = R.id.option_button_1;
                      LinearLayout $optionButton1 = (LinearLayout) AppUtils.findChildViewById($view, $id);
                      if ($optionButton1 != null) {
                        $id = R.id.option_button_2;
                        LinearLayout $optionButton2 = (LinearLayout) AppUtils.findChildViewById($view, $id);
                        if ($optionButton2 != null) {
                          $id = R.id.option_button_3;
                          LinearLayout $optionButton3 = (LinearLayout) AppUtils.findChildViewById($view, $id);
                          if ($optionButton3 != null) {
                            $id = R.id.option_button_4;
                            LinearLayout $optionButton4 = (LinearLayout) AppUtils.findChildViewById($view, $id);
                            if ($optionButton4 != null) {
                              $id = R.id.option_button_5;
                              LinearLayout $optionButton5 = (LinearLayout) AppUtils.findChildViewById($view, $id);
                              if ($optionButton5 != null) {
                                $id = R.id.option_image_1;
                                ImageView $optionImage1 = (ImageView) AppUtils.findChildViewById($view, $id);
                                if ($optionImage1 != null) {
                                  $id = R.id.option_image_2;
                                  ImageView $optionImage2 = (ImageView) AppUtils.findChildViewById($view, $id);
                                  if ($optionImage2 != null) {
                                    $id = R.id.option_image_3;
                                    ImageView $optionImage3 = (ImageView) AppUtils.findChildViewById($view, $id);
                                    if ($optionImage3 != null) {
                                      $id = R.id.option_image_4;
                                      ImageView $optionImage4 = (ImageView) AppUtils.findChildViewById($view, $id);
                                      if ($optionImage4 != null) {
                                        $id = R.id.option_image_5;
                                        ImageView $optionImage5 = (ImageView) AppUtils.findChildViewById($view, $id);
                                        if ($optionImage5 != null) {
                                          $id = R.id.options_holder;
                                          LinearLayout $optionsHolder = (LinearLayout) AppUtils.findChildViewById($view, $id);
                                          if ($optionsHolder != null) {
                                            $id = R.id.previous;
                                            ImageView $prev = (ImageView) AppUtils.findChildViewById($view, $id);
                                            if ($prev != null) {
                                              $id = R.id.question_image;
                                              ImageView $questionImage = (ImageView) AppUtils.findChildViewById($view, $id);
                                              if ($questionImage != null) {
                                                $id = R.id.question_number;
                                                TextView $questionNumber = (TextView) AppUtils.findChildViewById($view, $id);
                                                if ($questionNumber != null) {
                                                  $id = R.id.question_number_holder;
                                                  LinearLayout $questionNumberHolder = (LinearLayout) AppUtils.findChildViewById($view, $id);
                                                  if ($questionNumberHolder != null) {
                                                    $id = R.id.question_text;
                                                    MathView $questionText = (MathView) AppUtils.findChildViewById($view, $id);
                                                    if ($questionText != null) {
                                                      $id = R.id.quiz_progress;
                                                      ProgressBar $quizProgress = (ProgressBar) AppUtils.findChildViewById($view, $id);
                                                      if ($quizProgress != null) {
                                                        $id = R.id.quiz_title;
                                                        TextView $quizTitle = (TextView) AppUtils.findChildViewById($view, $id);
                                                        if ($quizTitle != null) {
                                                          $id = R.id.remove_attempt;
                                                          TextView $removeAttempt = (TextView) AppUtils.findChildViewById($view, $id);
                                                          if ($removeAttempt != null) {
                                                            $id = R.id.scroll_view;
                                                            ScrollView $scrollView = (ScrollView) AppUtils.findChildViewById($view, $id);
                                                            if ($scrollView != null) {
                                                              $id = R.id.skip;
                                                              TextView $skip = (TextView) AppUtils.findChildViewById($view, $id);
                                                              if ($skip != null) {
                                                                $id = R.id.solution;
                                                                MathView $solution = (MathView) AppUtils.findChildViewById($view, $id);
                                                                if ($solution != null) {
                                                                  $id = R.id.solution_layout;
                                                                  LinearLayout $solutionLayout = (LinearLayout) AppUtils.findChildViewById($view, $id);
                                                                  if ($solutionLayout != null) {
                                                                    $id = R.id.submit;
                                                                    TextView $submit = (TextView) AppUtils.findChildViewById($view, $id);
                                                                    if ($submit != null) {
                                                                      // This id is taken from another package's generated
                                                                      // R class rather than the app's own R.
                                                                      $id = com.razorpay.R.id.time;
                                                                      TextView $time = (TextView) AppUtils.findChildViewById($view, $id);
                                                                      if ($time != null) {
                                                                        $id = R.id.total_question;
                                                                        TextView $totalQuestion = (TextView) AppUtils.findChildViewById($view, $id);
                                                                        if ($totalQuestion != null) {
                                                                          // Only reached when every lookup returned a view, so
                                                                          // the binding never holds a null view.
                                                                          LinearLayout $rootView = (LinearLayout) $view;
                                                                          binding =
                                                                                  new QuizFragmentBinding(
                                                                                          $rootView,
                                                                                          $explanation,
                                                                                          $listQuestionNavigation,
                                                                                          $loadingBar,
                                                                                          $next,
                                                                                          $option1,
                                                                                          $option2,
                                                                                          $option3,
                                                                                          $option4,
                                                                                          $option5,
                                                                                          $optionButton1,
                                                                                          $optionButton2,
                                                                                          $optionButton3,
                                                                                          $optionButton4,
                                                                                          $optionButton5,
                                                                                          $optionImage1,
                                                                                          $optionImage2,
                                                                                          $optionImage3,
                                                                                          $optionImage4,
                                                                                          $optionImage5,
                                                                                          $prev,
                                                                                          $questionImage,
                                                                                          $questionNumber,
                                                                                          $questionText,
                                                                                          $quizProgress,
                                                                                          $quizTitle,
                                                                                          $removeAttempt,
                                                                                          $scrollView,
                                                                                          $skip,
                                                                                          $solution,
                                                                                          $solutionLayout,
                                                                                          $submit,
                                                                                          $time,
                                                                                          $totalQuestion);
                                                                          return $rootView;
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
      }
    }
      // Reached only after one lookup returned null; getResourceName gives the full
      // "package:type/name" form of the failing id.
      String $resourceName = $view.getResources().getResourceName($id);
      throw new NullPointerException("Missing required view with ID: ".concat($resourceName));
  }
  
  @Override
  public final void onViewCreated(
          final View view,
          final Bundle savedInstanceState)
  {
    // Runs after onCreateView, so binding is already set for every line below.
    super.onViewCreated(view, savedInstanceState);
    
    this.self = this;
    
    // ViewModelProvider(this) scopes both view models to this fragment, so they outlive a view
    // rebuild but not the fragment itself.
    liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
    mainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
    
    // init runs before the live view model's data is observed and before its startIndex is read
    // for the request below.
    liveViewModel.init();
    
    // The add order fixes the mapping from list index to option number, which showAnswerState's "-
    // 1" arithmetic depends on.
    optionViews.add(binding.option1);
    optionViews.add(binding.option2);
    optionViews.add(binding.option3);
    optionViews.add(binding.option4);
    optionViews.add(binding.option5);
    
    optionButtons.add(binding.optionButton1);
    optionButtons.add(binding.optionButton2);
    optionButtons.add(binding.optionButton3);
    optionButtons.add(binding.optionButton4);
    optionButtons.add(binding.optionButton5);
    
    optionImages.add(binding.optionImage1);
    optionImages.add(binding.optionImage2);
    optionImages.add(binding.optionImage3);
    optionImages.add(binding.optionImage4);
    optionImages.add(binding.optionImage5);
    
    // Uses the same selector resource that resetOptionBackground applies; getContext must be
    // non-null here, as the fragment is attached during onViewCreated.
    selectedBackground = ContextCompat.getDrawable(getContext(), R.drawable.options_button_selector);
    
    // Loading state: the bar shows and the scroll content stays hidden until startQuiz swaps them.
    binding.loadingBar.setVisibility(View.VISIBLE);
    binding.scrollView.setVisibility(View.GONE);
    
    setQuizViewsVisible(false);
    
    // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
    // rather than when the fragment is.
    liveViewModel.getCurrentQuestion().observe(
            getViewLifecycleOwner(),
            new DispatchingObserver(this, 1));
    
    liveViewModel.isQuizComplete().observe(
            getViewLifecycleOwner(),
            new LiveDataObserver(this, 2));
    
    // The fragment itself travels with startIndex and quizId; questions stays null until the
    // loaded list reaches startQuiz.
    mainViewModel.getQuizQuestions(liveViewModel.startIndex, quizId, this);
    
    // Listeners receive the 1-based option number.
    for (int $i = 0; $i < optionButtons.size(); $i++) {
      int finalI = $i + 1;
      // Button, image and text taps each get their own code (10, 8 and 11) with the same 1-based
      // option number, so the listener classes can tell the three sources apart.
      optionButtons.get($i).setOnClickListener(new ItemClickListener(this, finalI, 10));
    }
    
    for (int i1 = 0; i1 < optionImages.size(); i1++) {
      int finalI = i1 + 1;
      optionImages.get(i1).setOnClickListener(new ActionClickListener2(this, finalI, 8));
    }
    
    for (int $i = 0; $i < optionViews.size(); $i++) {
      int finalValue = $i + 1;
      optionViews.get($i).setOnClickListener(new ClickDispatcher2(this, finalValue, 11));
    }
    
    // Skip and submit share one listener class, told apart by codes 0 and 1; next and explanation
    // do the same with NextClickListener.
    binding.skip.setOnClickListener(new QuizSubmitClickListener(this, 0));
    
    binding.next.setOnClickListener(new NextClickListener(this,0));
    
    binding.previous.setOnClickListener(new ActionClickListener3(this, 26));
    
    // Written fully qualified because the imported app.listeners.ClickDispatcher2 takes the simple
    // name in this file.
    binding.removeAttempt.setOnClickListener(new app.ui.ClickDispatcher2(this, 1));
    
    binding.submit.setOnClickListener(new QuizSubmitClickListener(this, 1));
    
    binding.explanation.setOnClickListener(new NextClickListener(this, 1));
    
    Logger2.log("timerLength : %s", timeLeftMillis);
    
    // A countdown only runs for a positive time; with 0 the time view is hidden and onFinish's
    // dialog never appears.
    if (timeLeftMillis > 0) {
      
      binding.time.setVisibility(View.VISIBLE);
      
      // Ticks every 1000 ms, starting from the remaining time.
      timer = new CountDownTimer(timeLeftMillis, 1000) {
        
        @Override
        public void onTick(long millisUntilFinished) {
          
          final QuizQuestionFragment $self = QuizQuestionFragment.this;
          
          // Keeping the remaining time in the field lets other code read how much of the quiz time
          // is left.
          $self.timeLeftMillis = millisUntilFinished;
          
          // Example: 3,725,000 ms gives hour 1, minute 62 % 60 = 2, second 3725 % 60 = 5, shown as
          // "01:02:05"; 125,000 ms gives hour 0 and is shown as "02:05".
          long hour = millisUntilFinished / 3600000;
          long minute = millisUntilFinished / 60000 % 60;
          long second = millisUntilFinished / 1000 % 60;
          
          if (hour > 0) {
            
            $self.binding.time.setText(
                    String.format(
                            Locale.getDefault(),
                            "%02d:%02d:%02d",
                                hour,
                                minute,
                                second));
            
          } else {
            
            $self.binding.time.setText(
                String.format(Locale.getDefault(), "%02d:%02d", minute, second));
          }
        }
        
        
        @Override
        public void onFinish() {
          
          final QuizQuestionFragment $self = QuizQuestionFragment.this;
          
          $self.timeLeftMillis = 0;
          
          if (timer != null) {
            timer.cancel();
          }
          
          // The dialog needs an attached activity; when the fragment is detached the countdown
          // ends silently.
          if ($self.getActivity() != null) {
            
            Dialog $dialog = new Dialog($self.getActivity());
            // Not cancelable, so back presses and outside taps do not dismiss it; the view-result
            // button is its only control.
            $dialog.setCancelable(false);
            $dialog.setContentView(R.layout.end_test_dialog);
            
            TextView $endTestText = $dialog.findViewById(R.id.endTestText);
            $endTestText.setText($self.getResources().getString(R.string.test_end_text));
            
            Button $btnViewResult = $dialog.findViewById(R.id.test_view_result_btn);
            $btnViewResult.setText($self.getResources().getString(R.string.view_result));
            // The listener is given the dialog as well as the fragment, along with code 15.
            $btnViewResult.setOnClickListener(
                new DispatchingClickListener2($self, $dialog, 15));
            
            $dialog.show();
          }
        }
      };
      
      timer.start();
      
    } else {
      
      binding.time.setVisibility(View.GONE);
    }
    
    TextView $skip = binding.skip;
    // ORing keeps the existing paint flags and only adds underlining.
    $skip.setPaintFlags($skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    
    TextView $removeAttempt = binding.removeAttempt;
    $removeAttempt.setPaintFlags($removeAttempt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    
    // With auto-next on, submit and next are hidden and chooseOption waits one second before
    // sending the answer.
    if (AppUtils.isAutoNextEnabled()) {
      
      binding.submit.setVisibility(View.GONE);
      binding.next.setVisibility(View.GONE);
      
    } else {
      
      binding.submit.setVisibility(View.VISIBLE);
      binding.next.setVisibility(View.VISIBLE);
    }
    
    // The previous arrow and the question strip appear together or not at all; setupQuestionNav
    // later refines the arrow on the first question.
    if (AppUtils.isQuestionNavigationEnabled()) {
      
      binding.previous.setVisibility(View.VISIBLE);
      binding.listQuestionNavigation.setVisibility(View.VISIBLE);
      
    } else {
      
      binding.previous.setVisibility(View.GONE);
      binding.listQuestionNavigation.setVisibility(View.GONE);
    }
  }
  
  // Locks the current question so a second tap is ignored until the next one is shown.
  public final void chooseOption(int $optionIndex) {
    
    // A tap while locked is dropped before any colouring or posting takes place.
    if (answerLocked) {
      
      return;
    }
    
    answerLocked = true;
    
    // Colours are applied at once, before the response is handled.
    showAnswerState($optionIndex);
    
    // With auto-next the ResponseRunnable runs after 1000 ms, leaving showAnswerState's colours on
    // screen meanwhile; otherwise it is posted with zero delay and runs on a later pass of the
    // handler's loop.
    handler.postDelayed(
            new ResponseRunnable(this, $optionIndex),
            AppUtils.isAutoNextEnabled() ? 1000 : 0);
  }
  
  // Option numbers are 1-based.
  public final void showAnswerState(int $selectedOption) {
    
    // Every button is reset first so an earlier highlight does not stay next to the new one.
    for (int $i = 0; $i < optionViews.size(); $i++) {
      
      resetOptionBackground($i);
    }
    
    // The stored answer must parse to 1..5, and so must the selected option, or the list lookups
    // below throw IndexOutOfBoundsException.
    final int $correct = Integer.parseInt(currentQuestion.getAnswer());
    
    // Example with solutions on: answer "2" and selection 4 turn button 2 green and button 4 red;
    // selecting 2 only turns button 2 green.
    if (showSolutions) {
      
      optionButtons
              .get($correct - 1)
              .setBackgroundResource(R.drawable.green_button_normal);
      
      if ($selectedOption != $correct) {
        optionButtons
                .get($selectedOption - 1)
                .setBackgroundResource(R.drawable.red_button_normal);
      }
      
    } else {
      
      // Without solutions only the chosen button is marked, so the user does not learn whether it
      // was correct.
      optionButtons
              .get($selectedOption - 1)
              .setBackgroundResource(R.drawable.selected_button);
    }
  }
  
  public final void displayQuestion(QuizQuestionsModel $question) {
    
    // Unlocking here lets chooseOption accept one answer for the new question.
    answerLocked = false;
    
    binding.questionText.setText($question.getQuestion());
    binding.solution.setText($question.getSolutionText());
    
    int $answered = 0;
    
    // Responses whose option is "0" hold no chosen option and are not counted; options "2", "0"
    // and "4" give a progress of 2.
    for (QuizQuestionResponseModel response : liveViewModel.getAnswers()) {
      
      if (!"0".equals(response.getOption())) {
        
        $answered++;
      }
    }
    
    // The bar's maximum was set to the question count in startQuiz.
    binding.quizProgress.setProgress($answered);
    
    for (int $i = 0; $i < optionViews.size(); $i++) {
      
      optionViews.get($i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      optionViews.get($i).setClickable(true);
      
      resetOptionBackground($i);
      
      // Maps list index 0..4 to the model's option 1..5 getters.
      switch ($i)
      {
        case 0: {
          
          currentOptionText = $question.getOption1();
          currentOptionImage = $question.getOptionImage1();
          break;
        }
        
        case 1: {
          
          currentOptionText = $question.getOption2();
          currentOptionImage = $question.getOptionImage2();
          break;
        }
        
        case 2: {
          
          currentOptionText = $question.getOption3();
          currentOptionImage = $question.getOptionImage3();
          break;
        }
        
        case 3: {
          
          currentOptionText = $question.getOption4();
          currentOptionImage = $question.getOptionImage4();
          break;
        }
        
        case 4: {
          
          currentOptionText = $question.getOption5();
          currentOptionImage = $question.getOptionImage5();
          break;
        }
      }
      
      // The text is set even when empty; the button visibility check below then hides that option.
      optionViews.get($i).setText(currentOptionText);
      
      Glide.with(getActivity())
              .load(currentOptionImage)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(optionImages.get($i));
      
      // The image view shows only when the option has a non-empty image address.
      if (!AppUtils.isNullOrEmpty(currentOptionImage)) {
        
        optionImages.get($i).setVisibility(View.VISIBLE);
        
        Glide.with(getActivity())
                .load(currentOptionImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(optionImages.get($i));
        
      } else {
        
        optionImages.get($i).setVisibility(View.GONE);
      }
      
      // A question with three non-empty options leaves buttons 4 and 5 hidden.
      if (!AppUtils.isNullOrEmpty(currentOptionText)) {
        
        optionButtons.get($i).setVisibility(View.VISIBLE);
        
      } else {
        
        optionButtons.get($i).setVisibility(View.GONE);
      }
    }

    // Passes the field list, so startQuiz must have stored it before any question is displayed.
    setupQuestionNav(questions);
    
    // Same rule as the option images: an empty or null address hides the question image.
    final String $imageUrl = $question.getQuestionImage();
    if (!AppUtils.isNullOrEmpty($imageUrl)) {
      
      binding.questionImage.setVisibility(View.VISIBLE);
      Glide.with(getActivity())
              .load($imageUrl)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(binding.questionImage);
      
    } else {
      
      binding.questionImage.setVisibility(View.GONE);
    }
    
  }
  
  /**
   * index is 0-based, unlike the option numbers passed to showAnswerState.
   */
  public final void resetOptionBackground(int index) {
    
    LinearLayout $optionButton = optionButtons.get(index);
    
    // Compares drawable objects by identity, not by resource; a button whose background is any
    // other object is reset to the selector.
    if ($optionButton.getBackground() != selectedBackground) {
      
      $optionButton.setBackgroundResource(R.drawable.options_button_selector);
    }
  }
  
  /**
   * Only forwards the question and its index to the live view model; this method touches no views.
   */
  public final void selectQuestion(QuizQuestionsModel question, int index) {
    
    liveViewModel.setCurrentQuestion(question, index);
  }
  
  public final void onSolutionResponse(QuizSolutionModel result) {
    
    binding.loadingBar.setEnabled(false);
    
    // A null result ends here, after the loading bar's enabled state has already been changed.
    final boolean $invalid = (result == null);
    
    if ($invalid) { return; }
    
    // If getContext returns null the call on the cast value throws NullPointerException and the
    // parent fragment manager pops instead; a context that is not a FragmentActivity throws
    // ClassCastException, which is not caught.
    try {
      
      ((FragmentActivity) getContext())
              .getSupportFragmentManager()
              .popBackStack();
      
    } catch (NullPointerException e) {
      
      super.getParentFragmentManager().popBackStack();
    }
    
    // The live view model processes the result after the back stack has been popped.
    liveViewModel.processSolutionResponse(result);
    
    // The whole question list is stored as JSON under "CURRENT_QUIZ_DATA" in prefs, a field this
    // class gets from BaseFragment.
    String $quizData = new Gson().toJson(questions);
    prefs.edit().putString("CURRENT_QUIZ_DATA", $quizData).apply();
    
    // The overview receives the title, the question count, the retake flag, the attempt index and
    // the view model's attempt responses.
    FragmentNavigator.showFragment(getContext(),
            attemptIndex,
            new QuizOverviewFragment(
                    quizTitle,
                    questions.size(),
                    isRetake,
                    attemptIndex,
                    liveViewModel.attemptResponses),
            "QuizOverviewFragment");
    
  }
  
  public final void setupQuestionNav(List<QuizQuestionsModel> $questions) {
    
    // Linear search by id; with no match the index stays 0, and with duplicate ids the last match
    // wins because the loop never breaks.
    currentIndex = INITIAL_INDEX;
    
    for (int $i = 0; $i < $questions.size(); $i++) {
      
      if (currentQuestion.getId().equals($questions.get($i).getId())) {
        
        currentIndex = $i;
      }
    }
    
    // Example: with ids [7, 9, 12] and the current id 12, currentIndex is 2 and the label reads
    // "Question 3 / "; the total appears in totalQuestion.
    binding.questionNumber.setText(
            getActivity().getResources().getString(R.string.question)
                    + " "
                    + (currentIndex + 1)
                    + " / ");
    
    // Clear-attempt and explanation are hidden first and only shown again below when a response
    // exists for this question.
    binding.removeAttempt.setVisibility(View.GONE);
    binding.explanation.setVisibility(View.GONE);
    
    // Skip shows by default when no config is loaded; with config it shows only when the flag is
    // exactly "1".
    boolean $showSkip = true;
    
    if (AppUtils.isConfigLoaded()) {
      
      $showSkip = "1".equals(AppUtils.getConfig().getQuiz().getSHOW_QUIZ_SKIP_BUTTON());
    }
    
    binding.skip.setVisibility($showSkip ? View.VISIBLE : View.GONE);
    
    QuizQuestionResponseModel $responseModel = null;
    
    // Finds the first stored response for the current question; the break ends the search at the
    // first one found.
    for (QuizQuestionResponseModel response : liveViewModel.getAnswers()) {
      
      if (!response.getQid().equals(currentQuestion.getId())) { continue; }
      
      boolean $showClear = true;
      
      if (AppUtils.isConfigLoaded()) {
        
        $showClear = "1".equals(AppUtils.getConfig().getQuiz().getSHOW_CLEAR_ATTEMPT());
      }
      
      if ($showClear) {
        
        binding.removeAttempt.setVisibility(View.VISIBLE);
      }
      
      // An option of "0" means nothing was chosen, so no colours are restored; any other value
      // must parse to 1..5.
      if (!"0".equals(response.getOption())) {
        showAnswerState(Integer.parseInt(response.getOption()));
      }
      
      if ("1".equals(quizTitle.getShowExplanation())) {
        
        binding.explanation.setVisibility(View.VISIBLE);
      }
      
      // An answered question never offers skip.
      binding.skip.setVisibility(View.GONE);
      
      // A non-null response here later keeps the next arrow available regardless of the
      // mandatory-selection flag.
      $responseModel = response;
      break;
    }
    
    // INVISIBLE keeps the arrow's space in the layout on the last question or under auto-next,
    // unlike the GONE used below.
    if (currentIndex == $questions.size() - 1 || AppUtils.isAutoNextEnabled()) {
      
      binding.next.setVisibility(View.INVISIBLE);
      
    } else {
      
      boolean $mandatory = false;
      
      // The mandatory flag is read only for an unanswered question with config loaded; example:
      // flag "1" and no response hides next until an answer is stored.
      if ($responseModel == null && AppUtils.isConfigLoaded()) {
        
        $mandatory = "1".equals(AppUtils.getConfig().getQuiz().getMANDATORY_QUIZ_SELECTION());
      }
      
      if ($responseModel != null || !$mandatory) {
        
        binding.next.setVisibility(View.VISIBLE);
        
      } else {
        
        binding.next.setVisibility(View.GONE);
      }
    }
    
    // When navigation is off the arrow keeps the GONE set in onViewCreated.
    if(AppUtils.isQuestionNavigationEnabled()) {
      
      if (currentIndex == 0) {
        
        binding.previous.setVisibility(View.INVISIBLE);
        
      } else {
        
        binding.previous.setVisibility(View.VISIBLE);
      }
    }
    
    // A new adapter is built on every call, given the full list, the stored answers and the
    // current question.
    navAdapter = new QuizNavAdapter(
            getActivity(),
            self,
            $questions,
            liveViewModel.getAnswers(),
            currentQuestion);
    
    binding.listQuestionNavigation.setLayoutManager(
            new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    
    binding.listQuestionNavigation.setAdapter(navAdapter);
    
    // Keeps the current question in sight in the navigation strip.
    if (currentIndex > 3) {
      // Example: at currentIndex 6 the strip scrolls to position 3, leaving three items before the
      // current one.
      binding.listQuestionNavigation.scrollToPosition(currentIndex - 3);
    }
    navAdapter.notifyDataSetChanged();
  }
  
  public final void startQuiz(List<? extends QuizQuestionsModel> $questions) {
    
    binding.loadingBar.setVisibility(View.GONE);
    binding.scrollView.setVisibility(View.VISIBLE);
    
    // Unchecked cast; the incoming list itself is stored, not a copy.
    questions = (List<QuizQuestionsModel>) $questions;
    
    // Sets the view model's position to -1, one before the first 0-based index, ahead of
    // loadNextQuestion.
    liveViewModel.currentQuestion = -1;
    
    binding.totalQuestion.setText("" + $questions.size());
    binding.quizProgress.setProgress(0);
    // The maximum equals the question count, so the answered count from displayQuestion fills the
    // bar on a fully answered quiz.
    binding.quizProgress.setMax($questions.size());
    
    binding.quizTitle.setText(examName);
    
    // The raw List cast passes the list along as loaded.
    liveViewModel.loadNextQuestion((List) $questions);
    
    // Revealed after loadNextQuestion has been called.
    setQuizViewsVisible(true);
  }
  
  /**
   * Only the option text views are switched here; option buttons and images keep the visibility
   * displayQuestion gives them.
   */
  public final void setQuizViewsVisible(boolean $show) {
    
    final int $visibility = $show ? View.VISIBLE : View.GONE;
    
    binding.quizProgress.setVisibility($visibility);
    
    binding.quizTitle.setVisibility($visibility);
    
    binding.questionImage.setVisibility($visibility);
    
    for (MathView $v : optionViews) {
      $v.setVisibility($visibility);
    }
    
    binding.questionText.setVisibility($visibility);
    binding.questionNumber.setVisibility($visibility);
    binding.totalQuestion.setVisibility($visibility);
  }
}
