/*
 * Shows one product, passed in the arguments under "data", and lets the user pick size, color and
 * quantity before buying. onViewCreated binds the views, turns the comma-separated size and color
 * strings into spinner lists beside a fixed 1 to 10 quantity list, and fills in price, shipping,
 * total and description. The spinner listeners store the current choices in selectedSize,
 * selectedColor and selectedQuantity. The quantity listener also recomputes totalPrice, and the
 * buy button's listener receives this fragment. The Context kept from onAttach is used for
 * inflation, adapters and image loading, and is null after onDetach.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.ActionClickListener3;
import app.ui2.HtmlImageGetter;
import app.ui2.ReadMoreTextHelper;

import com.tornevo.core.model.ProductDataItem;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

import app.logging.Logger2;

public class ProductInfoFragment extends BaseCourseFragment {

    public ProductDataItem productItem;

    /**
     * The three lists hold the strings the size, color and quantity spinners show through their
     * adapters.
     */
    public ArrayList sizeList;
    public ArrayList colorList;
    public ArrayList quantityList;
    public ImageView productImage;
    public TextView productName;
    public TextView productDesc;
    public ArrayAdapter sizeAdapter;
    public ArrayAdapter colorAdapter;
    public ArrayAdapter quantityAdapter;
    public Spinner sizeSpinner;
    public Spinner colorSpinner;
    public Spinner quantitySpinner;
    public TextView quantityChange;
    public Button buyBtn;
    /**
     * Null until its spinner reports a selection.
     */
    public String selectedColor;
    public String selectedSize;
    /**
     * Starts at "1", the first entry of the quantity list.
     */
    public String selectedQuantity = "1";
    /**
     * Starts as the product's unit price and is replaced by quantity times price each time a
     * quantity is picked.
     */
    public String totalPrice;
    public TextView mrp;
    public TextView mrpTitle;
    /**
     * Set in onAttach and cleared in onDetach; onCreateView and onViewCreated rely on it being
     * set.
     */
    public Context context;
    public TextView productTotal;
    public TextView productPrice;
    public TextView shippingPrice;
    /**
     * Start index of the strikethrough span on the MRP text.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Reused, first for the size string and then for the color string.
     */
    public StringTokenizer stringTokenizer;

    
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        context = null;
    }

    
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Everything below reads from this product, so the arguments must carry it under "data".
        productItem = (ProductDataItem) getArguments().get("data");

        productImage = view.findViewById(R.id.productImage);
        productName = view.findViewById(R.id.productName);
        productDesc = view.findViewById(R.id.productDesc);
        colorSpinner = view.findViewById(R.id.productColor);
        sizeSpinner = view.findViewById(R.id.productSize);
        productTotal = view.findViewById(R.id.productTotal);
        quantitySpinner = view.findViewById(R.id.productQuantity);
        quantityChange = view.findViewById(R.id.quantityChange);
        productPrice = view.findViewById(R.id.productPrice);
        buyBtn = view.findViewById(R.id.buyBtn);
        shippingPrice = view.findViewById(R.id.shippingPrice);
        mrpTitle = view.findViewById(R.id.mrp_title);
        mrp = view.findViewById(R.id.mrp);

        sizeList = new ArrayList<>();
        colorList = new ArrayList<>();
        quantityList = new ArrayList<>();


        // Quantities are stored as strings "1" to "10", so the quantity listener can parse the
        // selected item straight back to an int.
        for (int i = 1; i <= 10; i++) {
            quantityList.add(String.valueOf(i));
        }

        String sizes = productItem.getSizes();
        // Splits on commas and trims each token. "S, M ,L" gives S, M and L; StringTokenizer skips
        // empty tokens, so "S,,M" gives S and M, and an empty string leaves the spinner empty.
        stringTokenizer = new StringTokenizer(sizes, ",");
        while (stringTokenizer.hasMoreTokens()) {
            sizeList.add(stringTokenizer.nextToken().trim());
        }

        String colors = productItem.getColors();
        stringTokenizer = new StringTokenizer(colors, ",");
        while (stringTokenizer.hasMoreTokens()) {
            colorList.add(stringTokenizer.nextToken().trim());
        }

        colorAdapter = new ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item, colorList);
        sizeAdapter = new ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item, sizeList);
        quantityAdapter = new ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item, quantityList);

        colorAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        sizeAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        quantityAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        sizeSpinner.setAdapter(sizeAdapter);
        colorSpinner.setAdapter(colorAdapter);
        quantitySpinner.setAdapter(quantityAdapter);

        Glide.with(context).load(productItem.getImage()).into(productImage);
        productName.setText(productItem.getTitle());

        // A description of at most 500 characters gets half its length as the limit: 300
        // characters gives 150. Anything longer gets 500.
        int SHOW_CHAR_MAX_SIZE = 500;
        String description = productItem.getDescription();
        if (description.length() <= SHOW_CHAR_MAX_SIZE)
            SHOW_CHAR_MAX_SIZE = description.length() / 2;
        ReadMoreTextHelper.setReadMoreText(productDesc, description, SHOW_CHAR_MAX_SIZE, true, new HtmlImageGetter(productDesc.getContext(), productDesc));

        // Until a quantity is picked, the total shown equals the unit price.
        totalPrice = productItem.getPrice();

        productPrice.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), productItem.getPriceWithoutShipping()));
        shippingPrice.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), productItem.getShippingPrice()));
        productTotal.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), totalPrice));

        // MRP is shown only when both strings are non-empty, both parse as positive integers and
        // MRP exceeds price. MRP "999" with price "799" is shown struck through; equal values hide
        // it. Non-numeric strings throw NumberFormatException.
        if (!productItem.getMrp().isEmpty() && !productItem.getPrice().isEmpty() && Integer.parseInt(productItem.getMrp()) > Integer.parseInt(productItem.getPrice()) && Integer.parseInt(productItem.getMrp()) > 0 && Integer.parseInt(productItem.getPrice()) > 0) {
            mrp.setVisibility(View.VISIBLE);
            mrpTitle.setVisibility(View.VISIBLE);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            mrp.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), productItem.getMrp()), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) mrp.getText();
            // The span runs from index 0 over as many characters as the MRP string has, counted in
            // the displayed text, which starts with the currency label.
            spannable.setSpan(strikethroughSpan, DEFAULT_INDEX, productItem.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mrp.setVisibility(View.GONE);
            mrpTitle.setVisibility(View.GONE);
        }

        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logger2.log("onItemSelected: %s", parent.getSelectedItem());
                selectedQuantity = String.valueOf(parent.getSelectedItem());
                Object item = parent.getSelectedItem();
                quantityChange.setText(String.valueOf(item));

                // Example: picking "3" with price "250" sets totalPrice to "750" and shows it as
                // the total.
                int qty = Integer.parseInt(String.valueOf(item));
                int price = Integer.parseInt(productItem.getPrice());

                int totalByQuantity = qty * price;
                totalPrice = String.valueOf(totalByQuantity);
                productTotal.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), totalPrice));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice; size and color do not change the price.
                selectedSize = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedColor = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gives the click listener this fragment and kind 25.
        buyBtn.setOnClickListener(new ActionClickListener3(this, 25));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The supplied inflater is replaced by one built from the stored context. This depends on
        // onAttach running first, which the fragment lifecycle ensures.
        inflater = LayoutInflater.from(context);

        return inflater.inflate(R.layout.fragment_product_info, container, false);
    }
}
