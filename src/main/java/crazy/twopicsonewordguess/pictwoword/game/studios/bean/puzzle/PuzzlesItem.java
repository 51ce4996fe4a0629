package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import v5.b_2;

/**
 * Every scalar, including id, hardlevel and coinreward, is held as a string. Callers must parse
 * numbers themselves and handle null.
 */
public class PuzzlesItem{

	@b_2("hardlevel")
	private String hardlevel;

	@b_2("folder")
	private String folder;

	@b_2("imagesecond")
	private Imagesecond imagesecond;

	@b_2("id")
	private String id;

	@b_2("imagefirst")
	private Imagefirst imagefirst;

	@b_2("coinreward")
	private String coinreward;

	@b_2("word")
	private String word;

	public String getCoinreward(){
		return coinreward;
	}

	public String getFolder(){
		return folder;
	}

	public String getHardlevel(){
		return hardlevel;
	}

	public String getId(){
		return id;
	}

	/**
	 * imagefirst and imagesecond may be null. toString then prints the word null for them.
	 */
	public Imagefirst getImagefirst(){
		return imagefirst;
	}

	public Imagesecond getImagesecond(){
		return imagesecond;
	}

	public String getWord(){
		return word;
	}

	@Override
 	public String toString(){
		return 
			"PuzzlesItem{" +
			"hardlevel = '" + hardlevel + '\'' + 
			",folder = '" + folder + '\'' + 
			",imagesecond = '" + imagesecond + '\'' + 
			",id = '" + id + '\'' + 
			",imagefirst = '" + imagefirst + '\'' + 
			",coinreward = '" + coinreward + '\'' + 
			",word = '" + word + '\'' + 
			"}";
		}
}
