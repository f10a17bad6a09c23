/*
 * Checks that an inflated chat screen has every required child and wraps them in one object, or
 * throws a NullPointerException naming the first id it could not find. bindChatView checks the
 * children one after another in a fixed order. On the way it builds child bindings for the
 * included poll and pinned views. It calls the constructor only when all checks pass, and it
 * stores the root view as both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class ChatBinding {
   public final RelativeLayout rootLayout;
   public final LinearLayout bottomLayout;
   public final RelativeLayout contentLayout;
   public final RecyclerView chatList;
   public final MaterialSpinner chatMode;
   public final EditText commentBox;
   public final TextView disabledText;
   public final TextView hideView;
   public final LinearLayout infoLayout;
   public final RelativeLayout liveChat;
   public final TextView liveChatText;
   /**
    * Wraps the included poll layout's options list, question text and image, as built in
    * bindChatView.
    */
   public final NoDataBinding noData;
   public final TextView overlayText;
   public final ChatItemBinding pinnedLayout;
   public final Button sendButton;
   public final View simpleMarginView1;
   public final View simpleMarginView2;

   /**
    * Only stores references; bindChatView checks each of them for null before calling this.
    */
   public ChatBinding(RelativeLayout rootLayout, LinearLayout bottomLayout, RelativeLayout contentLayout, RecyclerView chatList, MaterialSpinner chatMode, EditText commentBox, TextView disabledText, TextView hideView, LinearLayout infoLayout, RelativeLayout liveChat, TextView liveChatText, NoDataBinding noData, TextView overlayText, ChatItemBinding pinnedLayout, Button sendButton, View simpleMarginView1, View simpleMarginView2) {
      this.rootLayout = rootLayout;
      this.bottomLayout = bottomLayout;
      this.contentLayout = contentLayout;
      this.chatList = chatList;
      this.chatMode = chatMode;
      this.commentBox = commentBox;
      this.disabledText = disabledText;
      this.hideView = hideView;
      this.infoLayout = infoLayout;
      this.liveChat = liveChat;
      this.liveChatText = liveChatText;
      this.noData = noData;
      this.overlayText = overlayText;
      this.pinnedLayout = pinnedLayout;
      this.sendButton = sendButton;
      this.simpleMarginView1 = simpleMarginView1;
      this.simpleMarginView2 = simpleMarginView2;
   }

   /**
    * Returns a binding only when every required child is present, and a null lookup result counts
    * as absent. For a root-level child, the failed id goes into id and control leaves the labeled
    * block for the shared throw at the end. The three lookups inside the poll view use pollId and
    * their own throw instead, which gets the name through the poll view's resources.
    */
   public static ChatBinding bindChatView(View view) {
      // Preset to bottom_layout because that first lookup has no else branch; when it fails, the
      // block is left with this value still in id.
      int id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.bottom_layout);
      missing: {
         if(bottomLayout != null) {
            // The root is cast only after the first lookup succeeds, so a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view error.
            RelativeLayout rootLayout = (RelativeLayout)view;
            RecyclerView chatList = (RecyclerView)ViewFinder.findChildViewById(view, R.id.chat_list);
            if(chatList != null) {
               MaterialSpinner chatMode = (MaterialSpinner)ViewFinder.findChildViewById(view, R.id.chat_mode);
               if(chatMode != null) {
                  EditText commentBox = (EditText)ViewFinder.findChildViewById(view, R.id.comment_box);
                  if(commentBox != null) {
                     TextView disabledText = (TextView)ViewFinder.findChildViewById(view, R.id.disabled_text);
                     if(disabledText != null) {
                        TextView hideView = (TextView)ViewFinder.findChildViewById(view, R.id.hide);
                        if(hideView != null) {
                           // This id comes from another library's resource class rather than the
                           // app's own R, so the layout must use that shared id for the info view.
                           LinearLayout infoLayout = (LinearLayout)ViewFinder.findChildViewById(view, com.razorpay.R.id.info);
                           if(infoLayout != null) {
                              RelativeLayout liveChat = (RelativeLayout)ViewFinder.findChildViewById(view, R.id.live_chat);
                              if(liveChat != null) {
                                 TextView liveChatText = (TextView)ViewFinder.findChildViewById(view, R.id.live_chat_text);
                                 if(liveChatText != null) {
                                    View pollView = ViewFinder.findChildViewById(view, R.id.live_class_poll);
                                    if(pollView != null) {
                                       // pollId is updated before each lookup inside the poll
                                       // view, so it names the one that failed when control
                                       // reaches the poll throw. Example: if options and
                                       // question_text are found but view is not, pollId holds
                                       // R.id.view.
                                       int pollId = R.id.options;
                                       RecyclerView options = (RecyclerView)ViewFinder.findChildViewById(pollView, R.id.options);
                                       if(options != null) {
                                          pollId = R.id.question_text;
                                          TextView questionText = (TextView)ViewFinder.findChildViewById(pollView, R.id.question_text);
                                          if(questionText != null) {
                                             pollId = R.id.view;
                                             ImageView pollImage = (ImageView)ViewFinder.findChildViewById(pollView, R.id.view);
                                             if(pollImage != null) {
                                                // The poll view's root must be a LinearLayout; its
                                                // root and three children go into the NoDataBinding
                                                // along with the variant argument 2.
                                                NoDataBinding noData = new NoDataBinding((LinearLayout)pollView, options, questionText, pollImage, 2);
                                                TextView overlayText = (TextView)ViewFinder.findChildViewById(view, R.id.overlay_text);
                                                if(overlayText != null) {
                                                   View pinnedView = ViewFinder.findChildViewById(view, R.id.pinned_layout);
                                                   if(pinnedView != null) {
                                                      // The pinned view's own binding is built before send
                                                      // and the margin views are checked, so an exception
                                                      // thrown while binding it surfaces ahead of any
                                                      // later missing child.
                                                      ChatItemBinding pinnedLayout = ChatItemBinding.bind(pinnedView);
                                                      Button sendButton = (Button)ViewFinder.findChildViewById(view, R.id.send);
                                                      if(sendButton != null) {
                                                         View simpleMarginView1 = ViewFinder.findChildViewById(view, R.id.simple_margin_view_1);
                                                         if(simpleMarginView1 != null) {
                                                            View simpleMarginView2 = ViewFinder.findChildViewById(view, R.id.simple_margin_view_2);
                                                            if(simpleMarginView2 != null) {
                                                               // text_layout is required but not stored; its lookup
                                                               // only gates the return.
                                                               if((RelativeLayout)ViewFinder.findChildViewById(view, R.id.text_layout) != null) {
                                                                  return new ChatBinding(rootLayout, bottomLayout, rootLayout, chatList, chatMode, commentBox, disabledText, hideView, infoLayout, liveChat, liveChatText, noData, overlayText, pinnedLayout, sendButton, simpleMarginView1, simpleMarginView2);
                                                               }

                                                               // Reached only when text_layout is absent, since a
                                                               // successful lookup returns above.
                                                               id = R.id.text_layout;
                                                            } else {
                                                               id = R.id.simple_margin_view_2;
                                                            }
                                                         } else {
                                                            id = R.id.simple_margin_view_1;
                                                         }
                                                      } else {
                                                         id = R.id.send;
                                                      }
                                                   } else {
                                                      id = R.id.pinned_layout;
                                                   }
                                                } else {
                                                   id = R.id.overlay_text;
                                                }
                                                // missing views of the root layout are reported below
                                                break missing;
                                             }
                                          }
                                       }

                                       // Only failures inside the poll view get here. Root-level
                                       // failures after the poll view break out of the labeled
                                       // block first; without that break they would be reported
                                       // here under a stale pollId.
                                       String pollResourceName = pollView.getResources().getResourceName(pollId);
                                       throw new NullPointerException("Missing required view with ID: ".concat(pollResourceName));
                                    }

                                    // Set when the poll view itself is absent; the shared throw
                                    // then reports it through the root's resources.
                                    id = R.id.live_class_poll;
                                 } else {
                                    id = R.id.live_chat_text;
                                 }
                              } else {
                                 id = R.id.live_chat;
                              }
                           } else {
                              id = com.razorpay.R.id.info;
                           }
                        } else {
                           id = R.id.hide;
                        }
                     } else {
                        id = R.id.disabled_text;
                     }
                  } else {
                     id = R.id.comment_box;
                  }
               } else {
                  id = R.id.chat_mode;
               }
            } else {
               id = R.id.chat_list;
            }
         }
      }

      // getResourceName turns the numeric id into its package:type/entry form for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
