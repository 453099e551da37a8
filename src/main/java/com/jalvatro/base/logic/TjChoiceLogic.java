/*
 * Chooses one recommended app to show from a TjBin. choiceAdList keeps only entries whose package
 * DeviceTools does not find on the device. choiceSingleAd then avoids repeating the previous pick,
 * drops installed apps already used twice or more, picks one at random and records the use in
 * AdDbo. lastAtom is the only state kept between calls, so repeat avoidance works per instance.
 */
package com.jalvatro.base.logic;

import android.content.Context;

import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.utils.DeviceTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 推荐 选择逻辑
 * 
 *
 */
public class TjChoiceLogic {

	private Context context;
	private AdDbo dbo;
	private TjAtom lastAtom;

	public TjChoiceLogic(Context context) {
		this.context = context;
		dbo = new AdDbo(context);
	}

	// 选择唯一推荐信息
	public TjAtom choiceSingleAd(TjBin adBin){
		if(adBin==null)
			return null;
		List<TjAtom> appList = choiceAdList(adBin);
		return choiceSingleAd(appList);
	}

	// 选择唯一推荐信息
	public TjAtom choiceSingleAd(List<TjAtom> adList){
		// The given list is edited in place, so callers see the removals.
		TjAtom tta=null;
		if(adList==null)
			return null;
		if(adList.size()>0){
			// The previous pick is removed only when there are at least two entries: [A, B, C]
			// after A gives [B, C], while [A] alone keeps A.
			if(lastAtom!=null && adList.size()>1){
				for(int i=0;i<adList.size();i++){
					if(adList.get(i).getPackageName().equals(lastAtom.getPackageName())) {
						adList.remove(i);
						i--;
					}
				}
			}
			// This snapshot is taken after the previous pick was removed, so the restore below
			// never brings it back.
			List<TjAtom> candidates = new ArrayList<TjAtom>(adList);
			for(int i=0;i<adList.size();i++){
				if(DeviceTools.isAppExist(context, adList.get(i).getPackageName()) && dbo.getAtomUseTime(adList.get(i))>=2){
					adList.remove(i);
					i--;
				}
			}
			if(adList.size()==0){
				// When every candidate was dropped, they come back with their use counts cleared.
				adList.addAll(candidates);
				for(int i=0;i<adList.size();i++){
					dbo.clearAtomUseTime(adList.get(i));
					if(DeviceTools.isAppExist(context, adList.get(i).getPackageName()) && dbo.getAtomUseTime(adList.get(i))>=2){
						adList.remove(i);
					}
				}
			}
		}
		Random rand = new Random();
		if(adList.size()>0){
			// lastAtom is set before the use is recorded, so the next call excludes this package.
			lastAtom = adList.get(rand.nextInt(adList.size()));
			dbo.setAtomUseTime(lastAtom);
			tta = lastAtom;
		}
		return tta;
	}
	
	public List<TjAtom> choiceAdList(TjBin adBin){
		
		List<TjAtom> appList = null;
		if(adBin==null||adBin.getDispListAll()==null)
			return appList;
		appList = new ArrayList<TjAtom>();
		for(int i=0;i<adBin.getDispListAll().length;i++){
			if(!DeviceTools.isAppExist(context, adBin.getDispListAll()[i].getPackageName()))
				appList.add(adBin.getDispListAll()[i]);
		}
		
		return appList;
	}

}
