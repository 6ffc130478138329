/*
 * Serializable map from question id to the learner's changeable state for that question. Records
 * are added only through frageHinzufuegen and can be looked up by id, by box number, or at random.
 */
package DormeRix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public class FragenVariabel implements Serializable{

	private static final long serialVersionUID = 1L;

	TreeMap fragenVariabel_ = new TreeMap();

	public FrageVariabel getFrageNachId(int id) {
		return (FrageVariabel) fragenVariabel_.get(id);
	}

	/**
	 * Does nothing for an id already present, so saved state is never replaced.
	 */
	void frageHinzufuegen(int id) {
		if(!fragenVariabel_.containsKey(id))
			fragenVariabel_.put(id, new FrageVariabel(id));
	}

	@SuppressWarnings("unchecked")
	ArrayList getFragenNachKarteikasten(int karteikiste) {
		ArrayList fragen = new ArrayList();
		for(int id : (Set<Integer>)fragenVariabel_.keySet()){
			if(((FrageVariabel)fragenVariabel_.get(id)).getKarteikiste() == karteikiste){	
				fragen.add(id);
			}
		}
		return fragen;
	}

	/**
	 * Picks uniformly among all records and does not use schriftlich; the caller filters by mode.
	 * An empty map makes nextInt throw IllegalArgumentException.
	 */
	FrageVariabel getZufaelligeFrage(boolean schriftlich) {
		Random rand = new Random();
		int index = rand.nextInt(fragenVariabel_.size());
		int key = ((Integer[]) fragenVariabel_.keySet().toArray(new Integer[]{}))[index];
		return (FrageVariabel) fragenVariabel_.get(key);
	}

	

}
