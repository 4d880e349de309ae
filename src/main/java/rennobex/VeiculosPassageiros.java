/*
 * Models an insurance policy for passenger vehicles by extending Seguro with capacity, year,
 * brand, model and mileage, handing the shared policy data to the Seguro constructor. Instances
 * come from defaults, from every field, or from another instance, and clone rebuilds one through
 * the full constructor from the getters. equals compares the inherited policy fields plus year,
 * brand and model, and toString renders every field and the clauses as a multi-line report.
 */
package rennobex;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

public class VeiculosPassageiros extends Seguro implements Serializable 
{
  private int capacidade;
  private int ano;
  private String marca;
  private String modelo;
  private int kilometragem;

  /**
   * The vehicle fields default to zero and empty strings, while the inherited fields are left to
   * the implicit no-argument Seguro constructor.
   */
  public VeiculosPassageiros()
  {
    this.capacidade = 0;
    this.ano = 0;
    this.marca = "";
    this.modelo = "";
    this.kilometragem = 0;
  }

  public VeiculosPassageiros(String cod, String tit, double precoAnual, double agrav, String seg,
            GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, int capa, int ano, String mar, String mod, int km)
  {
    super(cod, tit, precoAnual, agrav, seg, data, pago, forma, claus);
    this.capacidade = capa;
    this.ano = ano;
    this.marca = mar;
    this.modelo = mod;
    this.kilometragem = km;
  }

  /**
   * Copies through the getters, so marca and modelo arrive as new String objects from getMarca and
   * getModelo.
   */
  public VeiculosPassageiros(VeiculosPassageiros vp)
  {
    super(vp.getCodigo(),vp.getTitular(),vp.getPrecoAnual(),vp.getAgravamento(),vp.getSegurado(), vp.getDataInicio(), vp.getPago() ,vp.getFormaPagamento() , vp.getClausulas());
    this.capacidade = vp.getCapacidade();
    this.ano = vp.getAno();
    this.marca = vp.getMarca();
    this.modelo = vp.getModelo();
    this.kilometragem = vp.getKm();
  }

  public int getCapacidade() 
  {
    return capacidade;
  }

  public int getAno()
  {
    return this.ano;
  }

  public String getMarca()
  {
    // Returns a fresh String each call; if marca was set to null, the String constructor throws
    // NullPointerException here.
    return new String(this.marca);
  }

  public String getModelo()
  {
    return new String(this.modelo);
  }

  public int getKm()
  {
    return this.kilometragem;
  }

  public void setCapacidade(int cap)
  {
    this.capacidade = cap;
  }

  public void setAno(int an)
  {
    this.ano = an;
  }

  public void setMarca(String mar)
  {
    this.marca = mar;
  }

  public void setModelo(String mod)
  {
    this.modelo = mod;
  }

  public void setKm(int km)
  {
    this.kilometragem = km;
  }

  @Override
  public boolean equals(Object VP)
  {
    // The same reference is equal without checking any field.
    if(this == VP) 
      return true;
    // getClass rather than instanceof, so an instance of a subclass never equals a
    // VeiculosPassageiros.
    if((VP == null) || (this.getClass() != VP.getClass())) 
      return false;
    
    VeiculosPassageiros vepe = (VeiculosPassageiros) VP;
    // Prices and agravamento are compared with ==, so the doubles must match exactly; capacity,
    // mileage and clauses take no part in the comparison.
    return (vepe.getAgravamento() == this.getAgravamento() && vepe.getCodigo().equals(this.getCodigo()) && vepe.getAno() == this.getAno() &&
            vepe.getMarca().equals(this.getMarca()) && vepe.getModelo().equals(this.getModelo()) && vepe.getPrecoAnual() == this.getPrecoAnual() &&
            vepe.getSegurado().equals(this.getSegurado()) && vepe.getTitular().equals(this.getTitular()) && vepe.getPago() == this.getPago() &&
            vepe.getDataInicio().equals(this.getDataInicio()) && vepe.getFormaPagamento().equals(this.getFormaPagamento()));
  }

  @Override
  public String toString()
  {
    StringBuilder str = new StringBuilder();
    str.append("\n\t----Seguro Para Veiculos de Passageiros----");
    str.append("\nCodigo do Seguro: ");
    str.append(getCodigo());
    str.append("\nCodigo do Titular do Seguro: ");
    str.append(getTitular());
    str.append("\nPreco Anual: ");
    str.append(getPrecoAnual());
    str.append("\nAgravamento: ");
    str.append(getAgravamento());
    str.append(" %");
    str.append("\nDescricao do Segurado: ");
    str.append(getSegurado());
    str.append("\nCapacidade do Veiculo: ");
    str.append(getCapacidade());
    str.append("\nAno do Veiculo: ");
    str.append(getAno());
    str.append("\nMarca do Veiculo: ");
    str.append(getMarca());
    str.append("\nModelo do Veiculo: ");
    str.append(getModelo());
    str.append("\nKilometragem do Veiculo: ");
    str.append(getKm());
    // Converts the calendar's milliseconds to a Date so the start date prints through
    // Date.toString, in the default time zone.
    Date d = new Date(this.getDataInicio().getTimeInMillis());
    str.append("\nData de Inicio: ");
    str.append(d.toString());
    str.append("\nPago: ");
    str.append(getPago());
    str.append("\nForma de Pagamento: ");
    str.append(getFormaPagamento());
    str.append("\n\tClausulas: ");
    // clausulas is the inherited map read directly; for a TreeMap, values come out in ascending
    // key order.
    for(Clausula c : clausulas.values())
    {
      str.append("\n\t" + c.toString());
    }
    str.append("\n\t---------------------------------------------------------");
    return str.toString();
  }

  @Override
  public VeiculosPassageiros clone()
  {
    // Builds the copy through the full constructor rather than super.clone, passing the same
    // getter results as the copy constructor.
    return new VeiculosPassageiros(getCodigo(),getTitular(),getPrecoAnual(),getAgravamento(),getSegurado(),getDataInicio(),getPago(),getFormaPagamento(),getClausulas(),getCapacidade(),getAno(),getMarca(),getModelo(),getKm());
  }
}
