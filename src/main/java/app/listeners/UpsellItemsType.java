/*
 * TypeToken that lets Gson read upsell items as Map<String, String>.
 */
package app.listeners;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class UpsellItemsType extends TypeToken<Map<String, String>> {
}
