/*
 * Wraps a recommendation list; its JSON key must be dispListAll.
 */
package com.jalvatro.base.model;

/**
 * 推荐列表
 */
public class TjBin {

	private TjAtom[] dispListAll;

	public TjAtom[] getDispListAll() {
		return dispListAll;
	}

	public void setDispListAll(TjAtom[] dispListAll) {
		this.dispListAll = dispListAll;
	}
}
