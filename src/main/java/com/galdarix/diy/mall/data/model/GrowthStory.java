/*
 * Holds one story entry with a title, a description, a time string and a cover reference, set
 * through the constructor or the setters and read back unchanged.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class GrowthStory implements NotProguard {
	private String title;

	private String description;

	/**
	 * Kept as text; this class does no date parsing or ordering.
	 */
	private String historyTime;

	private String cover;

	public GrowthStory() {
	}

	public GrowthStory(String title, String description, String historyTime, String cover) {
		this.title = title;
		this.description = description;
		this.historyTime = historyTime;
		this.cover = cover;
	}

	public String getCover() {
		return cover;
	}

	public String getDescription() {
		return description;
	}

	public String getHistoryTime() {
		return historyTime;
	}

	public String getTitle() {
		return title;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHistoryTime(String historyTime) {
		this.historyTime = historyTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
