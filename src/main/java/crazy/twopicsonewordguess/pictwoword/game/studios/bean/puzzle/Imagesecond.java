package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import v5.b_2;

/**
 * Same shape as Imagefirst. Without setters, both fields stay null unless filled from outside.
 */
public class Imagesecond{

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
			"Imagesecond{" + 
			"spelling = '" + spelling + '\'' + 
			",picture = '" + picture + '\'' + 
			"}";
		}
}
