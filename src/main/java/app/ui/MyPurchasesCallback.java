package app.ui;

import app.adapter.PurchaseAdapter;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PurchasedCourseModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the Retrofit response for the purchase history and updates MyPurchasesFragment's views.
 * A successful response with data shows the RecyclerView and fills the fragment's PurchaseAdapter
 * with every entry in response order, adjusting earlier duplicates as it goes. A 401 code triggers
 * the session-timeout handling and hides progress. Any other outcome shows listLayout instead of
 * the list. onFailure does not touch the views.
 */
public final class MyPurchasesCallback implements retrofit2.Callback<MyPurchaseResponse> {
    public final MyPurchasesFragment fragment;

    public MyPurchasesCallback(MyPurchasesFragment myPurchasesFragment) {
        this.fragment = myPurchasesFragment;
    }

    @Override
    public final void onFailure(retrofit2.Call<MyPurchaseResponse> call, Throwable th) {
        cm.a_2.b("onFailure: " + th);
    }

    @Override
    public final void onResponse(retrofit2.Call<MyPurchaseResponse> call, retrofit2.Response<MyPurchaseResponse> response) {
        // A successful response with a null body or empty data falls through to the code checks
        // below.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null && ((MyPurchaseResponse) body).getData().size() > 0) {
                cm.a_2.b(android.support.v4.media.c_2.l("Size : ").append(response.body().getData().size()).toString());
                this.fragment.binding.listLayout.setVisibility(8);
                this.fragment.binding.recyclerView.setVisibility(0);
                PurchaseAdapter purchaseAdapter = this.fragment.purchasesAdapter;
                List<MyPurchaseModel> data = response.body().getData();
                List<MyPurchaseModel> arrayList = new ArrayList<>();
                cm.a_2.b(data.size() + " ");
                // The inner loop scans all earlier entries, so with several matches matchIndex
                // ends on the last one. For example, with three copies of item 5 of type 1, the
                // third marks the second, and the second had already marked the first.
                for (MyPurchaseModel myPurchaseModel : data) {
                    MyPurchaseModel myPurchaseModel2 = null;
                    int matchIndex = -1;
                    for (int index = 0; index < arrayList.size(); index++) {
                        MyPurchaseModel myPurchaseModel3 = (MyPurchaseModel) arrayList.get(index);
                        if (myPurchaseModel3.getItemid().equals(myPurchaseModel.getItemid()) && myPurchaseModel3.getItemtypeid().equals(myPurchaseModel.getItemtypeid())) {
                            matchIndex = index;
                            myPurchaseModel2 = myPurchaseModel3;
                        }
                    }
                    // A course bought again: the earlier entry gets an extended validity price of "-1"
                    if (myPurchaseModel2 != null && "1".equals(myPurchaseModel.getItemtypeid()) && ((MyPurchaseModel) arrayList.get(matchIndex)).getCourse().size() > 0) {
                        ((PurchasedCourseModel) ((MyPurchaseModel) arrayList.get(matchIndex)).getCourse().get(0)).setExtendedValidityPrice("-1");
                    }
                    // Every entry is kept, duplicates included, so the list keeps the size and
                    // order of the response data.
                    arrayList.add(myPurchaseModel);
                }
                // The items field is replaced directly; the adapter is then set again and notified
                // so the RecyclerView redraws.
                purchaseAdapter.items = arrayList;
                this.fragment.binding.recyclerView.setAdapter(this.fragment.purchasesAdapter);
                this.fragment.purchasesAdapter.notifyDataSetChanged();
                return;
            }
        }
        // Reached for unsuccessful responses and for successful responses with no data;
        // hideProgress is called only on this branch.
        if (401 == response.code()) {
            android.support.v4.media.c_2.p(this.fragment.hostActivity, R.string.session_timeout, this.fragment.hostActivity, 0);
            this.fragment.hideProgress();
            return;
        }
        // All remaining outcomes show listLayout and hide the list.
        this.fragment.binding.listLayout.setVisibility(0);
        this.fragment.binding.recyclerView.setVisibility(8);
    }
}
