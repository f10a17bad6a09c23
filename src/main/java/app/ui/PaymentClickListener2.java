/*
 * Starts a Razorpay Checkout purchase for the course held by the given fragment when the view is
 * clicked. The course price string is parsed and multiplied by 100, and the course id and item
 * type 1 are recorded on a PaymentHelper. A notes object is built with the user, item and amount,
 * and it is nested in the checkout options together with the description, INR currency, amount and
 * prefilled contact details. Errors while building the options or opening checkout are caught and
 * reported instead of being thrown.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.tornevo.core.utils.PaymentHelper;
import com.razorpay.Checkout;
import com.starwebindia.shubhamclassesapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger2;

 public final class PaymentClickListener2 implements View.OnClickListener {
     public final FragmentLiveClassYoutubeUnpaid fragment;

     public PaymentClickListener2(FragmentLiveClassYoutubeUnpaid fragmentLiveClassYoutubeUnpaid) {
         this.fragment = fragmentLiveClassYoutubeUnpaid;
     }

     @Override
     public void onClick(View view) {
         FragmentLiveClassYoutubeUnpaid fragmentLiveClassYoutubeUnpaid = this.fragment;
         // The price must be a whole-number string: "499" becomes 49900, the amount in the
         // smallest INR unit that Razorpay expects. A non-numeric price throws here, before any
         // checkout work begins.
         PaymentHelper paymentHelper = new PaymentHelper(fragmentLiveClassYoutubeUnpaid.getContext(), String.valueOf(Integer.parseInt(this.fragment.course.getPrice()) * 100));
         int parseInt = Integer.parseInt(this.fragment.course.getId());
         String course_name = this.fragment.course.getCourseName();
         Integer valueOf = Integer.valueOf(Integer.parseInt(this.fragment.course.getPrice()) * 100);
         FragmentActivity activity = this.fragment.getActivity();
         paymentHelper.itemId = parseInt;
         // Type 1 matches the item_type placed in the notes below.
         paymentHelper.itemType = 1;
         Checkout checkout = new Checkout();
         checkout.setImage(R.drawable.app_logo);
         JSONObject jSONObject = new JSONObject();
         try {
             jSONObject.put("base_url", "https://api.coaching.example/");
             jSONObject.put("user_id", paymentHelper.userDetails.getUserId());
             jSONObject.put("item_type", 1);
             jSONObject.put("item_id", parseInt);
             jSONObject.put("amount", paymentHelper.amount);
         } catch (JSONException e) {
             e.printStackTrace();
         }
         paymentHelper.description = androidx.appcompat.widget.b_2.e(course_name, android.support.v4.media.c_2.l("Buying a Course : "));
         paymentHelper.amount = valueOf;
         try {
             JSONObject jSONObject2 = new JSONObject();
             jSONObject2.put("name", "Tutor Academy");
             jSONObject2.put("description", paymentHelper.description);
             jSONObject2.put("currency", "INR");
             jSONObject2.put("amount", paymentHelper.amount);
             jSONObject2.put("prefill.email", paymentHelper.userDetails.getEmail());
             jSONObject2.put("prefill.contact", paymentHelper.userDetails.getPhone());
             // Asks Razorpay to capture the payment automatically once it is authorised.
             jSONObject2.put("payment_capture", 1);
             jSONObject2.put("notes", jSONObject);
             // The options are logged only after open returns; if open throws, only the error
             // message is logged.
             checkout.open(activity, jSONObject2);
             Logger2.log(jSONObject2.toString());
         } catch (Exception e2) {
             Logger2.log("Error in starting Razorpay Checkout %s", e2.getMessage());
         }
     }
 }
