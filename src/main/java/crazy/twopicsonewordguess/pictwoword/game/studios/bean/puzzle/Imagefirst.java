package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import v5.b_2;

/**
 * There are no setters or constructor, so spelling and picture stay null unless filled from
 * outside.
 */
public class Imagefirst{

	@b_2("spelling")
	private String spelling;

	@b_2("picture")
	private String picture;

	public String getPicture(){
		return picture;
	}

	public String getSpelling(){
		return spelling;
	}

	@Override
 	public String toString(){
		return 
			"Imagefirst{" + 
			"spelling = '" + spelling + '\'' + 
			",picture = '" + picture + '\'' + 
			"}";
		}
}
