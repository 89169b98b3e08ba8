/*
 * Holds one purchasable item: a numeric id, one pay identifier for each carrier SDK, a display
 * alias and a price. PlatformSdkManager keeps these in a map keyed by pay id, sends the identifier
 * that matches the SIM type, and uses the alias as the product description.
 */
package com.raldefen.game.purchase;

public class PurchaseData {
	
	private int id;
	
	private String mmPayId;
	
	private String woPayId;
	
	private String egamePayId;
	
	private String alias;
	
	private int price;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMmPayId() {
		return mmPayId;
	}

	public void setMmPayId(String mmPayId) {
		this.mmPayId = mmPayId;
	}

	public String getWoPayId() {
		return woPayId;
	}

	public void setWoPayId(String woPayId) {
		this.woPayId = woPayId;
	}

	public String getEgamePayId() {
		return egamePayId;
	}

	public void setEgamePayId(String egamePayId) {
		this.egamePayId = egamePayId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}
	
}
