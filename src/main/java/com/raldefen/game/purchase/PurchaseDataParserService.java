/*
 * Builds a map from each product's id text to a PurchaseData filled from its child elements, in a
 * single pull-parser pass over the stream. parseOrders opens a new record at each order start tag
 * and hands every other start tag inside it to setField with its trimmed text. It files the record
 * under its id when the order end tag arrives. The eager singleton keeps no state between calls,
 * so the same instance can parse any number of streams.
 */
package com.raldefen.game.purchase;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the product list of PurchaseData.xml: one order element per product, each with the
 * children id, mmPayId, woPayId, egamePayId, alias and price.
 */
public class PurchaseDataParserService {

	private static PurchaseDataParserService instance = new PurchaseDataParserService();

	private PurchaseDataParserService() {

	}

	public static PurchaseDataParserService getInstance() {
		return instance;
	}

	/**
	 * @return the products keyed by their id as text, the payId that a game hands payForProduct
	 */
	public Map<String, PurchaseData> parseOrders(InputStream instream) throws Exception {
		Map<String, PurchaseData> orders = new HashMap<String, PurchaseData>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(instream, "UTF-8");
		PurchaseData order = null;
		// The loop starts at the parser's current event, START_DOCUMENT, and advances with next()
		// until END_DOCUMENT.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if ("order".equals(name)) {
					order = new PurchaseData();
				} else if (order != null) {
					// nextText leaves the parser on the child's end tag, so the loop's next()
					// carries on after it; a child that has elements of its own makes nextText
					// throw.
					setField(order, name, parser.nextText().trim());
				}
			} else if (event == XmlPullParser.END_TAG && "order".equals(parser.getName())) {
				// HashMap.put means a later order with an id already seen replaces the earlier
				// one; for example, two orders with id 2 leave only the second under "2".
				orders.put(String.valueOf(order.getId()), order);
				order = null;
			}
		}
		return orders;
	}

	/**
	 * Unknown child names fall through every branch and are dropped without error.
	 */
	private void setField(PurchaseData order, String name, String value) {
		if ("id".equals(name)) {
			// parseInt throws NumberFormatException on empty or non-numeric text. That exception
			// leaves parseOrders, so the caller gets no map at all, not a partial one; price below
			// behaves the same.
			order.setId(Integer.parseInt(value));
		} else if ("mmPayId".equals(name)) {
			order.setMmPayId(value);
		} else if ("woPayId".equals(name)) {
			order.setWoPayId(value);
		} else if ("egamePayId".equals(name)) {
			order.setEgamePayId(value);
		} else if ("alias".equals(name)) {
			order.setAlias(value);
		} else if ("price".equals(name)) {
			order.setPrice(Integer.parseInt(value));
		}
	}

}
