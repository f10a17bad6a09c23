/*
 * Checks that an inflated quiz question screen contains its question text and image, five option
 * rows with their parts, a message and a choose-option label, then wraps them in one object. The
 * root must be a ScrollView. Lookups run in a fixed order and stop at the first absent child,
 * which is reported by a NullPointerException carrying that child's resource name; nothing is
 * returned partly filled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class QuizOptionsBinding {
   public final TextView chooseOption;
   public final ScrollView scrollView;
   public final TextView messageText;
   /**
    * option1 to option5 line up by number with optionButton1 to optionButton5 and optionImage1 to
    * optionImage5, each taken from the ids ending in the same digit.
    */
   public final TextView option1;
   public final TextView option2;
   public final TextView option3;
   public final TextView option4;
   public final TextView option5;
   public final LinearLayout optionButton1;
   public final LinearLayout optionButton2;
   public final LinearLayout optionButton3;
   public final LinearLayout optionButton4;
   public final LinearLayout optionButton5;
   public final ImageView optionImage1;
   public final ImageView optionImage2;
   public final ImageView optionImage3;
   public final ImageView optionImage4;
   public final ImageView optionImage5;
   public final LinearLayout optionsHolder;
   public final ImageView questionImage;
   public final TextView questionText;

   /**
    * Stores the references as given, without checks; bindQuizOptions is the path that makes sure
    * none of them is null.
    */
   public QuizOptionsBinding(TextView chooseOption, ScrollView scrollView, TextView messageText, TextView option1, TextView option2, TextView option3, TextView option4, TextView option5, LinearLayout optionButton1, LinearLayout optionButton2, LinearLayout optionButton3, LinearLayout optionButton4, LinearLayout optionButton5, ImageView optionImage1, ImageView optionImage2, ImageView optionImage3, ImageView optionImage4, ImageView optionImage5, LinearLayout optionsHolder, ImageView questionImage, TextView questionText) {
      this.chooseOption = chooseOption;
      this.scrollView = scrollView;
      this.messageText = messageText;
      this.option1 = option1;
      this.option2 = option2;
      this.option3 = option3;
      this.option4 = option4;
      this.option5 = option5;
      this.optionButton1 = optionButton1;
      this.optionButton2 = optionButton2;
      this.optionButton3 = optionButton3;
      this.optionButton4 = optionButton4;
      this.optionButton5 = optionButton5;
      this.optionImage1 = optionImage1;
      this.optionImage2 = optionImage2;
      this.optionImage3 = optionImage3;
      this.optionImage4 = optionImage4;
      this.optionImage5 = optionImage5;
      this.optionsHolder = optionsHolder;
      this.questionImage = questionImage;
      this.questionText = questionText;
   }

   /**
    * Each step assigns id before its lookup, so when a lookup returns null the nested ifs fall
    * straight through to the throw with id already naming that child. Example: if option_3 and
    * option_image_2 are both absent, the chain stops at option_3 and the message names it;
    * option_image_2 is never looked up.
    */
   public static QuizOptionsBinding bindQuizOptions(View view) {
      // This starting value covers the first lookup, which has no earlier assignment.
      int id = R.id.choose_option;
      TextView chooseOption = (TextView)ViewFinder.findChildViewById(view, R.id.choose_option);
      if(chooseOption != null) {
         // Cast only after choose_option is found, so a root of another class throws
         // ClassCastException rather than the missing-view error.
         ScrollView scrollView = (ScrollView)view;
         // This id is read from another library's resource class rather than the app's own R, so
         // the layout must use that shared id for the message view.
         id = com.razorpay.R.id.message;
         TextView messageText = (TextView)ViewFinder.findChildViewById(view, com.razorpay.R.id.message);
         if(messageText != null) {
            id = R.id.option_1;
            // All five option text views are required; the layout cannot leave any of them out
            // without this method throwing.
            TextView option1 = (TextView)ViewFinder.findChildViewById(view, R.id.option_1);
            if(option1 != null) {
               id = R.id.option_2;
               TextView option2 = (TextView)ViewFinder.findChildViewById(view, R.id.option_2);
               if(option2 != null) {
                  id = R.id.option_3;
                  TextView option3 = (TextView)ViewFinder.findChildViewById(view, R.id.option_3);
                  if(option3 != null) {
                     id = R.id.option_4;
                     TextView option4 = (TextView)ViewFinder.findChildViewById(view, R.id.option_4);
                     if(option4 != null) {
                        id = R.id.option_5;
                        TextView option5 = (TextView)ViewFinder.findChildViewById(view, R.id.option_5);
                        if(option5 != null) {
                           id = R.id.option_button_1;
                           // The five option row containers come next, in numeric order, so a
                           // missing row is reported before any missing option image.
                           LinearLayout optionButton1 = (LinearLayout)ViewFinder.findChildViewById(view, R.id.option_button_1);
                           if(optionButton1 != null) {
                              id = R.id.option_button_2;
                              LinearLayout optionButton2 = (LinearLayout)ViewFinder.findChildViewById(view, R.id.option_button_2);
                              if(optionButton2 != null) {
                                 id = R.id.option_button_3;
                                 LinearLayout optionButton3 = (LinearLayout)ViewFinder.findChildViewById(view, R.id.option_button_3);
                                 if(optionButton3 != null) {
                                    id = R.id.option_button_4;
                                    LinearLayout optionButton4 = (LinearLayout)ViewFinder.findChildViewById(view, R.id.option_button_4);
                                    if(optionButton4 != null) {
                                       id = R.id.option_button_5;
                                       LinearLayout optionButton5 = (LinearLayout)ViewFinder.findChildViewById(view, R.id.option_button_5);
                                       if(optionButton5 != null) {
                                          id = R.id.option_image_1;
                                          // Option images follow the rows; these checks run only
                                          // once all text and row lookups have succeeded.
                                          ImageView optionImage1 = (ImageView)ViewFinder.findChildViewById(view, R.id.option_image_1);
                                          if(optionImage1 != null) {
                                             id = R.id.option_image_2;
                                             ImageView optionImage2 = (ImageView)ViewFinder.findChildViewById(view, R.id.option_image_2);
                                             if(optionImage2 != null) {
                                                id = R.id.option_image_3;
                                                ImageView optionImage3 = (ImageView)ViewFinder.findChildViewById(view, R.id.option_image_3);
                                                if(optionImage3 != null) {
                                                   id = R.id.option_image_4;
                                                   ImageView optionImage4 = (ImageView)ViewFinder.findChildViewById(view, R.id.option_image_4);
                                                   if(optionImage4 != null) {
                                                      id = R.id.option_image_5;
                                                      ImageView optionImage5 = (ImageView)ViewFinder.findChildViewById(view, R.id.option_image_5);
                                                      if(optionImage5 != null) {
                                                         id = R.id.options_holder;
                                                         // Checked after every numbered option view, so it is
                                                         // reported only when all fifteen of those exist.
                                                         LinearLayout optionsHolder = (LinearLayout)ViewFinder.findChildViewById(view, R.id.options_holder);
                                                         if(optionsHolder != null) {
                                                            id = R.id.question_image;
                                                            ImageView questionImage = (ImageView)ViewFinder.findChildViewById(view, R.id.question_image);
                                                            if(questionImage != null) {
                                                               id = R.id.question_text;
                                                               // question_text is the last check; reaching the
                                                               // return below means the root cast and all twenty
                                                               // child lookups succeeded.
                                                               TextView questionText = (TextView)ViewFinder.findChildViewById(view, R.id.question_text);
                                                               if(questionText != null) {
                                                                  // scrollView is the root itself rather than a
                                                                  // looked-up child.
                                                                  return new QuizOptionsBinding(chooseOption, scrollView, messageText, option1, option2, option3, option4, option5, optionButton1, optionButton2, optionButton3, optionButton4, optionButton5, optionImage1, optionImage2, optionImage3, optionImage4, optionImage5, optionsHolder, questionImage, questionText);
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

      // getResourceName turns the numeric id into its package:type/entry name; an id these
      // resources do not know throws Resources.NotFoundException instead.
      String resourceName = view.getResources().getResourceName(id);
      // Callers get an unchecked NullPointerException, so they need no throws clause, but the app
      // crashes unless they catch it.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
