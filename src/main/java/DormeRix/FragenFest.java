/*
 * Serializable catalog of fixed question data: every question by id, plus topic groups and exam
 * groups. The group maps are kept twice: s-prefixed maps for schriftlich questions and m-prefixed
 * maps for the rest. frageHinzufuegen fills the maps, and the tree and list methods choose a map
 * by the schriftlich flag, look up a group by key and resolve its ids against fragenFest_.
 */
package DormeRix;

import Allgemein.Baum.BaumKnoten;
import Allgemein.Baum.Baumeintrag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class FragenFest implements Serializable {

	/**
	 * Changing this makes catalog files already written fail to deserialize.
	 */
	private static final long serialVersionUID = 2L;
	

	/**
	 * DataStore only accepts a catalog whose flag is true.
	 */
	private boolean isDemo = false;
	

	/**
	 * Question id to FrageFest; TreeMap keeps ids in ascending order.
	 */
	private TreeMap fragenFest_ = new TreeMap();

	/**
	 * Each group map takes a group key to a FrageGruppe that holds a name and question ids.
	 */
	private TreeMap mPruefungen_ = new TreeMap();

	private TreeMap mThemen_ = new TreeMap();

	private TreeMap sPruefungen_ = new TreeMap();

	private TreeMap sThemen_ = new TreeMap();

	@Override
	@SuppressWarnings("unchecked")
	public String toString(){
		String out = new StringBuilder("Fragen ").append(Integer.toString(fragenFest_.size())).
				append("\nmPrüfungen ").append(Integer.toString(mPruefungen_.size())).toString();
		out += "\n[";
		for(FrageGruppe g : (Collection<FrageGruppe>)mPruefungen_.values())
			out += Integer.toString(g.AnzahlFragen()) + ", ";
		out += "]\n";
		out += "\nmThemen " + Integer.toString(mThemen_.size());
		out += "\n[";
		for(FrageGruppe g : (Collection<FrageGruppe>)mThemen_.values())
			out += Integer.toString(g.AnzahlFragen()) + ", ";
		out += "]\n";
		out += "\nsPrüfungen " + Integer.toString(sPruefungen_.size());
		out += "\n[";
		for(FrageGruppe g : (Collection<FrageGruppe>)sPruefungen_.values())
			out += Integer.toString(g.AnzahlFragen()) + ", ";
		out += "]\n";
		out += "\nsThemen " + Integer.toString(sThemen_.size());
		out += "\n[";
		for(FrageGruppe g : (Collection<FrageGruppe>)sThemen_.values())
			out += Integer.toString(g.AnzahlFragen()) + ", ";
		out += "]\n";
		return out;
	}

	public FragenFest(){		
	}

	public FragenFest(boolean isDemo){
		this.isDemo = isDemo;		
	}

	TreeMap getmThemen(){
		return mThemen_;
	}

	TreeMap getsThemen(){
		return sThemen_;
	}

	TreeMap getmPruefungen(){
		return mPruefungen_;
	}

	TreeMap getsPruefungen(){
		return sPruefungen_;
	}


	/**
	 * One child per topic in ascending key order; each entry carries the key, the name and the
	 * group's id list.
	 */
	TreeModel getThemenbaum(boolean isSchriftlich){
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("root"));		
		TreeMap themenAbhaengig = isSchriftlich ? sThemen_ : mThemen_;

		for(int key : (Set<Integer>)themenAbhaengig.keySet()){
			root.add(new DefaultMutableTreeNode(new Baumeintrag(key, ((FrageGruppe)themenAbhaengig.get(key)).getName(),((FrageGruppe)themenAbhaengig.get(key)).getFragen())));
		}
		return new DefaultTreeModel(root);
	}


	TreeModel getPruefungsbaum(boolean schriftlich) {		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("root"));		
		TreeMap pruefungenAbhaengig = schriftlich ? sPruefungen_ : mPruefungen_;

		for(int key : (Set<Integer>)pruefungenAbhaengig.keySet()){
			root.add(new DefaultMutableTreeNode(new Baumeintrag(key, ((FrageGruppe)pruefungenAbhaengig.get(key)).getName(),((FrageGruppe)pruefungenAbhaengig.get(key)).getFragen())));
		}
		return new DefaultTreeModel(root);

	}


	/**
	 * themenIndex must be an existing topic key in the chosen map; each id is resolved to its
	 * catalog question.
	 */
	ArrayList getFragenNachThema(int themenIndex, boolean schriftlich) {		
		ArrayList<FrageFest> fragen = new ArrayList<FrageFest>();
		TreeMap themenAbhaengig = (schriftlich ? sThemen_ : mThemen_);

		for(int i : (ArrayList<Integer>)((FrageGruppe)themenAbhaengig.get(themenIndex)).getFragen())
			fragen.add((FrageFest) fragenFest_.get(i));

		return fragen;
	}


	ArrayList getFragenNachPruefung(int pruefungsIndex, boolean schriftlich) {		
		ArrayList<FrageFest> fragen = new ArrayList<FrageFest>();
		TreeMap pruefungenAbhaengig = (schriftlich ? sPruefungen_ : mPruefungen_);

		for(Object i : ((FrageGruppe)pruefungenAbhaengig.get(pruefungsIndex)).getFragen())
			fragen.add((FrageFest) fragenFest_.get((int)i));

		return fragen;
	}

	/**
	 * The topic group receives the id on every call, while the catalog entry and exam group
	 * membership are recorded only the first time an id appears. A group's name is taken from the
	 * text given when the group is created, with the listed HTML entities turned into umlauts; for
	 * example "Pr&uuml;fung" becomes "Prüfung". themaText may be null, but pruefungText must be
	 * non-null whenever a new exam group is created.
	 */
	public void frageHinzufuegen(FrageFest neu, String themaText, String pruefungText) {
		TreeMap themenAbhaengig = neu.isSchriftlich() ? sThemen_ : mThemen_;
		if(neu.getThema() != null && !themenAbhaengig.containsKey(neu.getThema())){
			themenAbhaengig.put(neu.getThema(), new FrageGruppe(neu.getThema(), themaText == null ? themaText : themaText.replaceAll("&auml;", "ä").replaceAll(
					"&Auml;", "Ä").replaceAll("&ouml;", "ö").replaceAll("&Ouml;", "Ö").replaceAll("&uuml;",
							"ü").replaceAll("&Uuml;", "Ü").replaceAll("&szlig;", "ß")));
		}
		((FrageGruppe)themenAbhaengig.get(neu.getThema())).frageHinzufuegen(neu.getId());

		if(!fragenFest_.containsKey(neu.getId())){
			fragenFest_.put(neu.getId(), neu);


			TreeMap pruefungenAbhaengig = neu.isSchriftlich() ? sPruefungen_ : mPruefungen_;
			if(!pruefungenAbhaengig.containsKey(neu.getPruefung())){
				pruefungenAbhaengig.put(neu.getPruefung(), new FrageGruppe(neu.getPruefung(), pruefungText.replaceAll("&auml;", "ä").replaceAll("&Auml;",
						"Ä").replaceAll("&ouml;", "ö").replaceAll("&Ouml;", "Ö").replaceAll("&uuml;", "ü").
						replaceAll("&Uuml;", "Ü").replaceAll("&szlig;", "ß")));
			}
			((FrageGruppe)pruefungenAbhaengig.get(neu.getPruefung())).frageHinzufuegen(neu.getId());

		}
	}

	/**
	 * Ids come in ascending order.
	 */
	Iterable getFragen() {
		return fragenFest_.keySet();
	}

	/**
	 * An unknown id yields a new, unstored placeholder that fills several fields with the id and
	 * has the text "Frage nicht mehr vorhanden", so callers always receive an object.
	 */
	FrageFest getFrageNachId(Integer id) {
		if(fragenFest_.containsKey(id))
			return (FrageFest)fragenFest_.get(id);
		else
			return new FrageFest(id, true, id, id, id,"", "Frage nicht mehr vorhanden", "", "", "", "", "", id, "", "", "", "",
					"", "", "", "", "", "",	"");
	}

	TreeMap getFragenFest() {
		return fragenFest_;
	}

	boolean getIsDemo() {
		return isDemo;
	}

	/**
	 * id must be an existing exam group key in the chosen map.
	 */
	String getPruefungsBez(int id, boolean schriftlich) {
			TreeMap pruefungenAbhaengig = schriftlich ? sPruefungen_ : mPruefungen_;
			FrageGruppe f = (FrageGruppe)pruefungenAbhaengig.get(id);
			return f.getName();
	}
}
