/*
 * Tracks one run through a set of questions, storing only question ids and resolving each question
 * through the DataStore on every use. Three lists kept parallel to the ids hold, per question, the
 * chosen-answer bitmask, an answered flag and the time spent. A cursor picks the current question:
 * antwortWaehlen records a selection, frageBeantworten or beendePruefung lock and score it, and
 * the count, time and status getters read the lists. The DataStore field is transient, so after
 * deserialization setDaten has to be called before any question lookup.
 */
package DormeRix.PruefungPkg;

import Allgemein.Baum.BaumKnoten;
import Allgemein.Baum.Baumeintrag;

import DormeRix.DataStore;
import DormeRix.PruefungFrage;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class Pruefung implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	
	// Pruefungseinstellungen
	private transient DataStore daten_;
	/**
	 * Position in fragen_, not a question id; every per-question accessor reads the parallel lists
	 * at this index.
	 */
	private int aktuelleFrage_;
	
	private ArrayList fragen_; // Integer
	
	/**
	 * Per question, a bitmask in which bit i means option i is chosen. The value 0 means no
	 * selection, and such a question is never flagged as answered.
	 */
	private ArrayList gewaehlteAntworten; //Integer
	/**
	 * Once an entry is true, antwortWaehlen ignores new selections for that question, and further
	 * time for it goes to leerLaufZeit_.
	 */
	private ArrayList beantworteteFragen_; // Boolean
	
	private boolean pruefungsmodus_; // true oder false
	
	private boolean pruefungBeendet_;
	
	private long pruefungBeginn_;
	private long zuletztBearbeitet_;
	
	private long leerLaufZeit_;
	/**
	 * Values are tenths of a second, since the minute and second getters divide by 600 and 10.
	 */
	private ArrayList bearbeitungszeitFragen_;
	
	Pruefung()
	{
		aktuelleFrage_ = 0;
	}
	
	/**
	 * Copies only the ids of the given PruefungFrage objects, so every element must be one. The
	 * start time is set here, and reset keeps it.
	 */
	public Pruefung(ArrayList fragen, boolean pruefungsmodus, DataStore daten)
	{
		daten_ = daten;
		
		pruefungBeginn_ = System.currentTimeMillis();
		leerLaufZeit_ = 0;
		
		fragen_ = new ArrayList();
	
		Iterator iter = fragen.iterator();
		while (iter.hasNext())
		{
			PruefungFrage aktFrage = (PruefungFrage)iter.next();
			fragen_.add(aktFrage.getFrageId());
		}
		
		pruefungsmodus_ = pruefungsmodus;
		
		initPruefung();
	}

	/**
	 * Refills the three state lists with one entry per id, keeping them index-aligned with
	 * fragen_. It also clears the cursor, the end flag and the idle time.
	 */
	private void initPruefung()
	{
		aktuelleFrage_ = 0;
		
		pruefungBeendet_ = false;
		zuletztBearbeitet_ = System.currentTimeMillis();
		
		leerLaufZeit_ = 0;
		
		gewaehlteAntworten = new ArrayList(fragen_.size());
		beantworteteFragen_ = new ArrayList(fragen_.size());
		bearbeitungszeitFragen_ = new ArrayList(fragen_.size());
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			gewaehlteAntworten.add(new Integer(0));
			beantworteteFragen_.add(new Boolean(false));
			bearbeitungszeitFragen_.add(new Long(0));
		}
	}
	
	public void reset()
	{
		initPruefung();
	}
		
	public int getAnzahlFragen()
	{
		return fragen_.size();
	}
	
	
	/**
	 * Unpacks the current bitmask into five Booleans; for example, 5 gives true, false, true,
	 * false, false. Bits above the fifth are not returned.
	 */
	public ArrayList getGewaehlteAntwort()
	{
		ArrayList antworten = new ArrayList(5);
			
		int gew = ((Integer)gewaehlteAntworten.get(aktuelleFrage_)).intValue();
		
		for (int i = 0; i < 5; i++)
		{
			antworten.add(new Boolean( (gew & (int)Math.pow(2, i)) != 0 ));
		}
		
		return antworten;
	}
	
	/**
	 * In exam mode, every question with a selection is flagged as answered, and each flagged
	 * question is scored. Outside exam mode, nothing is scored, and the run ends only once every
	 * question is flagged as answered.
	 */
	public void beendePruefung()
	{
		if (pruefungsmodus_)
		{
			pruefungBeendet_ = true;

			for (int i = 0; i < fragen_.size(); i++)
			{
				if (((Integer)gewaehlteAntworten.get(i)).intValue() != 0)
				{
					beantworteteFragen_.set(i, new Boolean(true));
				}
				
				if (((Boolean)beantworteteFragen_.get(i)).booleanValue() == true)
				{
					// Right only when the whole bitmask equals getRichtigeAntwort(); with a
					// correct answer of 6, a choice of 2 counts as wrong.
					if (((Integer)gewaehlteAntworten.get(i)).intValue() == daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).getRichtigeAntwort())
					{					
						daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).markRichtigBeantwortet();
					}
					else
					{						
						daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).markFalschBeantwortet();
					}
				}
			}
		}
		else if (getAnzahlFragen() == getAnzahlBeantwortet())
		{			
			pruefungBeendet_ = true;
		}
	}
	
	public boolean isPruefungsmodus()
	{
		return pruefungsmodus_;
	}
	
	public boolean isBeendet()
	{
		return pruefungBeendet_;
	}
	
	
	public PruefungFrage getAktuelleFrage()
	{
		return daten_.getFrageById(((Integer)fragen_.get(aktuelleFrage_)).intValue());
	}
	
	
	public int getNummerAktuelleFrage()
	{
		return aktuelleFrage_;
	}
	
	/**
	 * Time goes to the current question only while it is unanswered and the run is open. Otherwise
	 * it is added to leerLaufZeit_, so the totals still include it.
	 */
	public void addZeitZuAktuelleFrage(long zeit)
	{
		if (((Boolean)beantworteteFragen_.get(aktuelleFrage_)).booleanValue() == false && !pruefungBeendet_)
		{
			long aktZ = ((Long)bearbeitungszeitFragen_.get(aktuelleFrage_)).longValue();
							
			bearbeitungszeitFragen_.set(aktuelleFrage_, new Long(aktZ + zeit));
		}
		else
		{
			leerLaufZeit_ += zeit;
		}
	}
	
	public void setAktuelleFrage(int index)
	{
		if (index >= 0 && index < fragen_.size())
		{			
			aktuelleFrage_ = index;
		}
	}
	
	public void ersteFrage()
	{		
		aktuelleFrage_ = 0;
	}
	
	public void vorherigeFrage()
	{
		// Wraps around: with four questions, stepping back from 0 gives (0 - 1 + 4) % 4 = 3.
		// Adding the size keeps the operand non-negative. An empty list makes the modulo throw
		// ArithmeticException.
		aktuelleFrage_ = (aktuelleFrage_ - 1 + fragen_.size()) % fragen_.size();
	}
	
	public void naechsteFrage()
	{
		aktuelleFrage_ = (aktuelleFrage_ + 1) % fragen_.size();
	}
	
	public void letzteFrage()
	{		
		aktuelleFrage_ = fragen_.size() - 1;
	}
	
	
	public int getAnzahlRichtigeAntworten()
	{
		int richtige = 0;
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			if (daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).getRichtigeAntwort() == ((Integer)gewaehlteAntworten.get(i)).intValue() 
					&& ((Boolean)beantworteteFragen_.get(i)).booleanValue() == true )
			{
				richtige++;
			}
		}
		
		return richtige;
	}
	
	public int getAnzahlFalscheAntworten()
	{
		int falsche = 0;
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			if (daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).getRichtigeAntwort() != ((Integer)gewaehlteAntworten.get(i)).intValue()
					&& ((Boolean)beantworteteFragen_.get(i)).booleanValue() == true)
			{
				falsche++;
			}
		}
		
		return falsche;
	}
	
	public int getAnzahlNichtbeantwortet()
	{
		int nbeantwortet = 0;
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			if (((Boolean)beantworteteFragen_.get(i)).booleanValue() == false)
			{
				nbeantwortet++;
			}
		}
		
		return nbeantwortet;
	}
	
	public int getAnzahlBeantwortet()
	{
		int beantwortet = 0;
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			if (((Boolean)beantworteteFragen_.get(i)).booleanValue() == true)
			{
				beantwortet++;
			}
		}
		
		return beantwortet;
	}
	
	public boolean isFrageBeantwortet()
	{
		return ((Boolean)beantworteteFragen_.get(aktuelleFrage_)).booleanValue();
	}
	
	/**
	 * Returns -1 and changes nothing when no option is selected. Otherwise it locks the question,
	 * reports right or wrong to the question's state and returns 0, whatever the mode.
	 */
	public int frageBeantworten()
	{		
		if (((Integer)gewaehlteAntworten.get(aktuelleFrage_)).intValue() != 0)
		{
			beantworteteFragen_.set(aktuelleFrage_, new Boolean(true));
									
			if (((Integer)gewaehlteAntworten.get(aktuelleFrage_)).intValue() == daten_.getFrageById(((Integer)fragen_.get(aktuelleFrage_)).intValue()).getRichtigeAntwort())
			{				
				daten_.getFrageById(((Integer)fragen_.get(aktuelleFrage_)).intValue()).markRichtigBeantwortet();
			}
			else
			{				
				daten_.getFrageById(((Integer)fragen_.get(aktuelleFrage_)).intValue()).markFalschBeantwortet();
			}
			
			return 0;
		}
		
		return -1;
	}
	
	/**
	 * Adds 2^i for each true entry, so true, false, true gives 1 + 4 = 5. The edit time is updated
	 * even when the question is locked and the selection is dropped.
	 */
	public void antwortWaehlen(ArrayList antwort)
	{
		zuletztBearbeitet_ = System.currentTimeMillis();
		
		if (((Boolean)beantworteteFragen_.get(aktuelleFrage_)).booleanValue() == false)
		{						
			int wert = 0;
			
			for (int i = 0; i < antwort.size(); i++)
			{
				if (((Boolean)antwort.get(i)).booleanValue())
				{
					wert += (int)Math.pow(2, i);
				}
			}
			
			gewaehlteAntworten.set(aktuelleFrage_, new Integer(wert));
		
		}
	}
	
	public int getBearbeitetMin()
	{
		long zeit = ((Long)bearbeitungszeitFragen_.get(aktuelleFrage_)).longValue();
		
		// For example, 1234 tenths give 2 minutes here, and getBearbeitetSek gives 1234 % 600 / 10
		// = 3 seconds.
		return (int)(zeit / 600L);
	}
	
	public int getBearbeitetSek()
	{
		long zeit = ((Long)bearbeitungszeitFragen_.get(aktuelleFrage_)).longValue();
		
		return (int)(zeit % 600L / 10L);
	}
	
	public int getBearbeitetMin(int frage)
	{
		long zeit = ((Long)bearbeitungszeitFragen_.get(frage)).longValue();
		
		return (int)(zeit / 600L);
	}
	
	public int getBearbeitetSek(int frage)
	{
		long zeit = ((Long)bearbeitungszeitFragen_.get(frage)).longValue();
		
		return (int)(zeit % 600L / 10L);
	}
	
	public int getBearbeitetMinGesamt()
	{
		// Totals start from leerLaufZeit_, so time spent after answering or after the end is
		// included.
		long zeit = leerLaufZeit_;
		
		Iterator iter = bearbeitungszeitFragen_.iterator();
		while (iter.hasNext())
		{
			Long zeitVar = (Long)iter.next();
			
			zeit += zeitVar.longValue();
		}
		
		return (int)(zeit / 600L);
	}
	
	public int getBearbeitetSekGesamt()
	{
		long zeit = leerLaufZeit_;
		
		Iterator iter = bearbeitungszeitFragen_.iterator();
		while (iter.hasNext())
		{
			Long zeitVar = (Long)iter.next();
			
			zeit += zeitVar.longValue();
		}
		
		return (int)(zeit % 600L / 10L);
	}
	
	public long getBearbeitetGesamt()
	{
		long zeit = leerLaufZeit_;
		
		Iterator iter = bearbeitungszeitFragen_.iterator();
		while (iter.hasNext())
		{
			Long zeitVar = (Long)iter.next();
			
			zeit += zeitVar.longValue();
		}
		
		return zeit;
	}
	
	/**
	 * Builds one child per question, carrying its index, a label of title and mm:ss time, and a
	 * list holding its id. The "00" pattern pads single digits, so 3 minutes 7 seconds shows as
	 * 03:07.
	 */
	public TreeModel getFragenuebersichtbaum()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("root"));
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			ArrayList baumBeschreibung = new ArrayList();
			baumBeschreibung.add(fragen_.get(i));
			
			DecimalFormat deciForm = new DecimalFormat("00");

			
			root.add(new DefaultMutableTreeNode(new Baumeintrag(	i, 																		
																	daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).getTitel() + " - " + 
																		deciForm.format(getBearbeitetMin(i)) + ":" + 
																		deciForm.format(getBearbeitetSek(i)),
																	baumBeschreibung													
																)
								)
					);
		}
		
		return new DefaultTreeModel(root);
	}
	
	/**
	 * Answered questions are right or wrong by bitmask equality. An unanswered question is
	 * BEARBEITET when it has a selection, and otherwise NEU or UNBEARBEITET, following the
	 * question's getUnbeantwortet().
	 */
	public ArrayList getFragenzustand()
	{
		ArrayList zustaende = new ArrayList();
		
		for (int i = 0; i < fragen_.size(); i++)
		{
			if (((Boolean)beantworteteFragen_.get(i)).booleanValue())
			{
				if (daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).getRichtigeAntwort() == ((Integer)gewaehlteAntworten.get(i)).intValue())
				{
					zustaende.add(Allgemein.FrageStatus.RICHTIG_BEANTWORTET);
				}
				else
				{
					zustaende.add(Allgemein.FrageStatus.FALSCH_BEANTWORTET);
				}
			}
			else
			{
				if (((Integer)gewaehlteAntworten.get(i)).intValue() > 0)
				{
					zustaende.add(Allgemein.FrageStatus.BEARBEITET);
				}
				else
				{
					if (daten_.getFrageById(((Integer)fragen_.get(i)).intValue()).getUnbeantwortet())
					{
						zustaende.add(Allgemein.FrageStatus.NEU);
					}
					else
					{
						zustaende.add(Allgemein.FrageStatus.UNBEARBEITET);
					}
				}
				
			}
		}
		
		return zustaende;
	}
	
	public void wiederaufnehmen()
	{
		aktuelleFrage_ = 0;
	}
		
	public long getErstellt()
	{
		return pruefungBeginn_;
	}
	
	public long getZuletztBearbeitet()
	{
		return zuletztBearbeitet_;
	}
	
	/**
	 * Collects each topic number once, in the order its first question appears.
	 */
	public ArrayList getThemen()
	{
		ArrayList themen = new ArrayList();
		
		Iterator iter = fragen_.iterator();
		while (iter.hasNext())
		{
			int frageId = ((Integer)iter.next()).intValue();
			
			if (!themen.contains(daten_.getFrageById(frageId).getThema()))
			{
				themen.add(daten_.getFrageById(frageId).getThema());
			}
		}
		
		return themen;
	}

	/**
	 * A field-by-field copy, so fragen_ and daten_ are shared with the original. null is returned
	 * only if clone throws.
	 */
	public Pruefung machKlon()
	{
		Pruefung klon = null;
		try
		{
			klon = (Pruefung)this.clone();
			// The lists that change during an exam are copied, so the two instances stay apart.
			klon.gewaehlteAntworten = new ArrayList(gewaehlteAntworten);
			klon.beantworteteFragen_ = new ArrayList(beantworteteFragen_);
			klon.bearbeitungszeitFragen_ = new ArrayList(bearbeitungszeitFragen_);
		}
		catch (CloneNotSupportedException e)
		{
			klon = null;
		}
		
		return klon;
	}
	
	/**
	 * Needed after deserialization, when the transient daten_ is null and any question lookup
	 * would throw.
	 */
	public void setDaten(DataStore daten)
	{
		daten_ = daten;
	}
}
