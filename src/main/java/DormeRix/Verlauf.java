/*
 * Exam history split into one list for schriftlich exams and one for the rest. Exams are appended
 * when saved, removed by index when resumed or deleted, summarised as VerlaufInfo, and given a
 * DataStore after loading. Every method picks the list with the same flag, so the index a caller
 * uses must come from the list for the same mode.
 */
package DormeRix;

import DormeRix.PruefungPkg.Pruefung;

import java.io.Serializable;
import java.util.ArrayList;

class Verlauf implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private ArrayList mVerlauf = new ArrayList();
	private ArrayList sVerlauf = new ArrayList();
	
	int getAnzahlPruefungen(boolean schriftlich) {
		if(schriftlich)
			return sVerlauf.size();
		else
			return mVerlauf.size();
	}

	Pruefung getPruefung(boolean schriftlich, int index) {
		if(schriftlich)
			return (Pruefung) sVerlauf.get(index);
		else
			return (Pruefung) mVerlauf.get(index);
	}

	/**
	 * The exam leaves the history when it is resumed, and later entries shift down by one index.
	 */
	Pruefung startePruefung(boolean schriftlich, int index) {
		if(schriftlich){
			Pruefung p = (Pruefung) sVerlauf.remove(index); 
			p.wiederaufnehmen();
			return p;
		}
		else{
			Pruefung p = (Pruefung) mVerlauf.remove(index);
			p.wiederaufnehmen();
			return p;
		}
	}

	void loeschePruefung(boolean schriftlich, int index) {
		if(schriftlich)
			sVerlauf.remove(index);
		else
			mVerlauf.remove(index);
	}

	void speicherPruefung(Pruefung neuePruefung, boolean schriftlich) {		
		if(schriftlich)
			sVerlauf.add(neuePruefung);
		else
			mVerlauf.add(neuePruefung);
	}

	/**
	 * Produces one summary per exam in list order, so a position in the result is the index to
	 * pass to startePruefung or loeschePruefung.
	 */
	ArrayList getVerlaufInfo(boolean schriftlich) {
		ArrayList vAbhaengig = schriftlich ? sVerlauf : mVerlauf;
		ArrayList infos = new ArrayList();
		for(Pruefung f : (ArrayList<Pruefung>)vAbhaengig)
			infos.add(new VerlaufInfo(f.getErstellt(), f.getZuletztBearbeitet(), f.getThemen(),
					f.isBeendet(), f.isPruefungsmodus(), f.getAnzahlFragen(), f.getAnzahlBeantwortet()));		
		return infos;
	}

	void setDaten(DataStore store) {
		for(Pruefung p : (ArrayList<Pruefung>)sVerlauf)			
			p.setDaten(store);
		for(Pruefung p : (ArrayList<Pruefung>)mVerlauf)
			p.setDaten(store);
	}
}
